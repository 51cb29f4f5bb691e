/*
 * Factory contract for opening a javax.microedition Connection by name, optionally with a mode and
 * a timeouts flag; failures raise IOException.
 */
package com.lanletor.appl.elvacocmseriesj2secore.interfaces;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface ConnectionFactory 
{
	public Connection open( String name )throws IOException;
	
	public Connection open( String name, int mode )throws IOException;
	
	public Connection open( String name, int mode, boolean timeouts )throws IOException;
	
}
