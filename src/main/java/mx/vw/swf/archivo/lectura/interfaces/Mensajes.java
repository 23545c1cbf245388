/*
 * Fixed text labels naming each combination of file type and reading form, shared as interface
 * constants.
 */
package mx.vw.swf.archivo.lectura.interfaces;

/**
 *==================================================================================================
 * Nombre		  		Mensajes.java
 *==================================================================================================
 * Descripción			Descripciones de los tipos de lectura disponibles
 * 						
 *==================================================================================================
 */

public interface Mensajes 
{
	/**
	 * Only segment reading has a CSV label here; no CSV label exists for position or column
	 * reading.
	 */
	String TXT_SEGMENTO = "TXT - Lectura por Segmento";
	String TXT_POSICION = "TXT - Lectura por Posiciones";
	String TXT_COLUMNA = "TXT - Lectura por Columna";
	String CSV_SEGMENTO = "CSV - Lectura por Segmento";
}
