package mx.vw.swf.archivo.lectura.interfaces;

import java.util.List;

import mx.vw.swf.archivo.lectura.errores.LecturaException;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

/**
 *==============================================================================================
 * Nombre		  		Legible.java
 *==============================================================================================
 * Descripción			Métodos generales con la información necesaria para crear la manera
 * 				 		de encontrar contenido dentro del archivo y determinar el éxito o fracaso 
 * 				 		de la operación.
 *==============================================================================================
 */

public interface Legible 
{
	/**
	 * Entry point for a reading. Implementations validate the file, then read it in the configured
	 * way, then convert the rows into objects.
	 */
	ResultadoVO getContenidoArchivo(InformacionArchivo informacionArchivo, Object objeto) throws LecturaException;
	/**
	 * Each of the three reading modes returns its rows in ResultadoVO, or a failed result that
	 * carries the error list.
	 */
	ResultadoVO regresaContenidoArchivoSegmento(InformacionArchivo informacionArchivo) throws LecturaException;
	ResultadoVO regresaContenidoArchivoPosicion(InformacionArchivo informacionArchivo) throws LecturaException;
	ResultadoVO regresaContenidoArchivoColumna(InformacionArchivo informacionArchivo) throws LecturaException;
	/**
	 * When objeto is null, the raw row lists are expected to be returned without conversion.
	 */
	ResultadoVO regresaContenidoArchivoEnObjetos(InformacionArchivo informacionArchivo, List<List<Object>> listaTotal, Object objeto);
}
