/*
 * Reads a CSV file into a list of rows and, when a target object is given, converts those rows
 * into objects of that type. getContenidoArchivo is the entry point: it checks the file, its CSV
 * extension and its column definitions, runs the inherited search for the mandatory column titles,
 * reads the content by the configured reading form, and finally hands the rows to
 * regresaContenidoArchivoEnObjetos. Each failing stage stops the chain, either by throwing
 * LecturaException for setup problems or by returning a ResultadoVO marked unsuccessful with that
 * stage's error list. Segment reading is rejected for CSV, while positional and column reading use
 * the inherited readers.
 */
package mx.vw.swf.archivo.lectura.lectura;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.vw.swf.archivo.lectura.abstracts.LecturaAbstracta;
import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.enums.ExtensionCarga;
import mx.vw.swf.archivo.lectura.errores.LecturaException;
import mx.vw.swf.archivo.lectura.transformacion.Transformacion;
import mx.vw.swf.archivo.lectura.utiles.UtilTransformacionDato;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionArchivoCSV;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionesArchivo;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

/**
*==================================================================================================
* Nombre		  		LecturaCSV.java
*==================================================================================================
* Descripción			Lectura de archivos CSV y su transformación a objetos
*						
*==================================================================================================
*/

public class LecturaCSV extends LecturaAbstracta
{
	/**
	 * Shared by every instance; used for debug tracing in imprime and for logging transformation
	 * failures.
	 */
	private static final Logger LOGGER = Logger.getLogger(LecturaCSV.class);
	/**
	 * Always true, so imprime never returns early; whether messages appear still depends on the
	 * logger's debug level.
	 */
	private static final boolean VISIBLE = true;
	
	@Override
	public ResultadoVO getContenidoArchivo(InformacionArchivo informacionArchivo, Object objetoTransformacion) throws LecturaException 
	{
		imprime("(0-LecturaCSV.getContenidoArchivo)Inicio.........................");
		
		// Starts as success and is only marked failed, with errors copied in, when a later stage
		// fails.
		ResultadoVO resultado = new ResultadoVO(true);
		
		// The three checks run in order and the first one that fails throws with the file path
		// inserted into the message, so a missing file is never checked for extension or columns.
		if(!ValidacionesArchivo.isArchivo(informacionArchivo))
		{
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "FILE_NOT_FOUND"), informacionArchivo.getPathNombreArchivo()));
		}
		else if(!ValidacionesArchivo.isExtensionValida(informacionArchivo, ExtensionCarga.CSV.getExtension()))
		{
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "INVALID_EXTENSION"), informacionArchivo.getPathNombreArchivo()));
		}
		else if(!ValidacionesArchivo.tieneColumnasDefinidas(informacionArchivo.getColumnas()))
		{
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "UNDEFINED_COLUMNS"), informacionArchivo.getPathNombreArchivo()));
		}
		
		imprime("(1-LecturaCSV.getContenidoArchivo)Paso por las validaciones");
		
		// The mandatory title row must be found before any content is read; on failure its errors
		// are returned and no rows are read.
		ResultadoVO resultadoBusquedaTituloColumnas = encontrarRenglonColumnasObligatorias(informacionArchivo);
		
		if(!resultadoBusquedaTituloColumnas.isExitoso())
		{
			resultado.setExitoso(false);
			resultado.setListaErrores(resultadoBusquedaTituloColumnas.getListaErrores());
			
			return resultado;
		}
		
		// May throw from the positional checks; a failure that does not throw, such as segment
		// reading, comes back here as an unsuccessful result.
		ResultadoVO resultadoContenidoArchivo = regresaContenidoArchivo(informacionArchivo);
		
		if(!resultadoContenidoArchivo.isExitoso()) 
		{
			resultado.setExitoso(false);
			resultado.setListaErrores(resultadoContenidoArchivo.getListaErrores());
			
			return resultado;
		}
		
		// The reader's object result is cast to a list of rows, each row a list of cell values.
		return regresaContenidoArchivoEnObjetos(informacionArchivo, (List<List<Object>>)resultadoContenidoArchivo.getObjectResult(), objetoTransformacion);
	}

	@Override
	public ResultadoVO regresaContenidoArchivoSegmento(
			InformacionArchivo informacionArchivo) throws LecturaException 
	{
		// Segment reading is not supported for CSV, so this always fails with the same message and
		// never touches the file.
		ResultadoVO resultado = new ResultadoVO(false);
		resultado.setListaErrores(new ArrayList<>(Arrays.asList(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "CSV_SEGMENT_ERROR"))));
		
		return resultado;
	}

	@Override
	public ResultadoVO regresaContenidoArchivoPosicion(
			InformacionArchivo informacionArchivo) throws LecturaException 
	{
		// Checks run before any reading: every column needs a position, the positions must pass
		// the distinct-position check, and a separator character must be set; each failure throws
		// rather than returning a result.
		if(!ValidacionesArchivo.todasLasColumnasTienePosicion(informacionArchivo.getColumnas())) 
		{
			throw new LecturaException(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "CSV_POSITION_ZERO"));
		}
		
		// evaluaremos si todas las columnas que vienen en el list son diferentes en posicion
		if(!ValidacionesArchivo.sonColumnasValidasPosiciones(ValidacionArchivoCSV.regresaListaInformacionColumnaParaLecturaPosicion(informacionArchivo.getColumnas()))) 
		{
			throw new LecturaException(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "CSV_SEQUENCE_ERROR"));
		}
		
		if(!ValidacionesArchivo.tieneCaracterSeparador(informacionArchivo)) 
		{
			throw new LecturaException(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "CSV_SEPARATOR_NOT_FOUND"));
		}
	
		// After all checks pass, the file is read by the inherited positional reader.
		return super.regresaContenidoArchivoPosicion(informacionArchivo);
	}
	
	@Override
	public ResultadoVO regresaContenidoArchivoEnObjetos(InformacionArchivo informacionArchivo, List<List<Object>> contenidoArchivo, Object objetoTransformacion) 
	{
		ResultadoVO resultadoVO = new ResultadoVO(true);
		
		// Without a target object the raw rows are returned unchanged as the result.
		if(null == objetoTransformacion) 
		{
			resultadoVO.setObjectResult(contenidoArchivo);
			
			return resultadoVO;
		}
		
		ResultadoVO resTransformacion = null;
		Transformacion transformacion = new Transformacion();
		
		// Called on the same informacionArchivo whose columns transformarObjeto reads next, so any
		// CSV positions it assigns are in place for the conversion.
		UtilTransformacionDato.asignarPosicionTransformacionCSV(informacionArchivo);
		
		try 
		{
			resTransformacion = transformacion.transformarObjeto(informacionArchivo.getColumnas(), contenidoArchivo, objetoTransformacion);
		}
		catch (Exception e) 
		{
			// Any exception is logged at info level with the target class name and swallowed,
			// leaving resTransformacion null.
			LOGGER.info(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "TRANS_ERROR_OBJECT"),objetoTransformacion.getClass().toString()), e);
		}
		
		// A null result means transformarObjeto threw; the caller gets a message naming the
		// target class. Otherwise only the error list or the converted object is copied.
		if(null == resTransformacion) 
		{
			resultadoVO.setExitoso(false);
			resultadoVO.setListaErrores(new ArrayList<>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "TRANS_ERROR_OBJECT"),objetoTransformacion.getClass().toString()))));
		}
		else if(!resTransformacion.isExitoso()) 
		{
			resultadoVO.setExitoso(false);
			resultadoVO.setListaErrores(resTransformacion.getListaErrores());
		}
		else 
		{
			resultadoVO.setObjectResult(resTransformacion.getObjectResult());
		}
		
		return resultadoVO;
	}
	
	/**
	 * Método que a través de la forma de lectura especificada saber su validación correspondiente y posteriormente si es exitoso o fracaso.
	 * 
	 * @param	informacionArchivo
	 * 			Clase que contiene la información para verificar las columnas necesarias para determinar su éxito
	 * 			
	 * @return	ResultadoVO
	 * 			Bandera indicando el éxito o fracaso de su procedencia
	 * 
	 * @throws	LecturaException
	 * 			Cualquier tipo de excepción que se encuentre lanzando alguno de los métodos dentro de la clase
	 */
	private ResultadoVO regresaContenidoArchivo(InformacionArchivo informacionArchivo) throws LecturaException
	{
		ResultadoVO resultadoContenidoArchivo = null;
		
		// SEGMENTO always yields a failed result, POSICIONAL may throw, and COLUMNA uses the
		// inherited column reader.
		switch(informacionArchivo.getFormaLectura()) 
		{
			case SEGMENTO:
				resultadoContenidoArchivo = regresaContenidoArchivoSegmento(informacionArchivo);
				break;
			case POSICIONAL:
				resultadoContenidoArchivo = regresaContenidoArchivoPosicion(informacionArchivo);
				break;
			case COLUMNA:
				resultadoContenidoArchivo = regresaContenidoArchivoColumna(informacionArchivo);
				break;
			// Any other reading form gives an unsuccessful result rather than an exception.
			default:
				resultadoContenidoArchivo = new ResultadoVO(false);
				resultadoContenidoArchivo.setExitoso(false);
				resultadoContenidoArchivo.setListaErrores(new ArrayList<>(Arrays.asList(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "READING_TYPE_NOT_FOUND"))));
				break;
		}
		
		return resultadoContenidoArchivo;
	}

	@Override
	public void imprime(String msg) {
		if(!VISIBLE) { return; }
		
		LOGGER.debug(msg);
	}
}
