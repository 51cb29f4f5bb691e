package com.lanletor.plugin.rest.util;

/**
 * Has no members here.
 */
public class LanletorMultipartForm
{
}
