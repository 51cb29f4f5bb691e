package com.lanletor.config;

/**
 * Observador para cambios en la configuración
 */
public interface ConfigChangedListener {
	/**
	 * Llamado cuando se cambia una propiedad
	 *
	 * @param nombre propiedad en cuestion
	 * @param valor nuevo valor
	 */
	void configChanged(String nombre, String valor);
}
