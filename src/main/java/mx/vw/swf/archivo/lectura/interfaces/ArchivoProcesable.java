package mx.vw.swf.archivo.lectura.interfaces;

import java.util.List;

import mx.vw.swf.archivo.lectura.errores.LecturaException;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

/**
 *==================================================================================================
 * Nombre		  		ArchivoProcesable.java
 *==================================================================================================
 * Descripción			Interfaz para poder procesar un archivo de diferente manera a través de 
 * 				 		los métodos obligatorios getContenidoDelArchivo y 
 *				 		getColumnasObligatorias
 * 						
 *==================================================================================================
 */

public interface ArchivoProcesable 
{
	/**
	 * Método que regresará el contenido del archivo
	 * 
	 * @param	informacionArchivo
	 * 			Funciona de mediador de referencia entre la convertidora de archivos y el paso a objetos de salida
	 * 
	 * @return	ResultadoVO
	 * 			Informacion adicional necesaria para saber más detalles del procesamiento
	 * 
	 * @throws	LecturaException 
	 */
	ResultadoVO getContenidoDelArchivo(InformacionArchivo informacionArchivo) throws LecturaException;
	
	/**
	 * Método que regresará el metodo el cual encontrará el nombre de las columnas que son obligatorias a través de sus número de columnas
	 * definidos de las columnas obligatorias dentro del input físico
	 * 
	 * @return 	Lista<ColumnaObligatoriaVO> 
	 * 			hallazgos
	 * 
	 * @throws	LecturaException
	 * 			Cualquier excepción encontrada durante la ejecución de lectura de la columna
	 */
	List<ColumnaObligatoriaVO> getColumnasObligatorias(List<? extends Object> objeto) throws LecturaException;	
}
