/*
 * Unchecked exception type that adds no fields, constructors or behaviour to RuntimeException.
 */
package com.lanletor.appl.elvacocmseriesj2secore.exception;

public class LanletorRuntimeException extends RuntimeException {

}
