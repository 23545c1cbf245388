package mx.vw.swf.archivo.lectura.interfaces;

import mx.vw.swf.archivo.lectura.errores.LecturaException;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

/**
 *==================================================================================================
 * Nombre		  		LegibleColumna.java
 *==================================================================================================
 * Descripción			Interfaz con el método que se debe definir para 
 * 				 		realizar validaciones al archivo en cuestión y determinar el éxito o fracaso
 * 						 de la operación.
 * 						
 *==================================================================================================
 */

public interface LegibleColumna 
{
	/**
	 * Método que regresara el titulo de las columnas que son obligatorias, encontradas en la informacionArchivo
	 * Funciona de mediador de referencia entre la convertidora de archivos y el paso a objetos de salida
	 * 
	 * @param	InformacionArchivo
	 * @return	ResultadoVO
	 * 			Éxito o fracaso de la búsqueda con sus errores
	 * 
	 * @throws	LecturaException
	 */
	ResultadoVO encontrarRenglonColumnasObligatorias(InformacionArchivo informacionArchivo) throws LecturaException;
}
