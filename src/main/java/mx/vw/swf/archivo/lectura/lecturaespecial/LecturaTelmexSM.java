/*
 * Reads a text file whose values are cut out by segment positions, turning each accepted line into
 * a list of values tagged with its line number, then passes those rows to the inherited
 * regresaContenidoArchivoEnObjetos for conversion into objects. getContenidoArchivo drives the
 * flow: it checks the file description, that the file exists and that it has the TXT extension,
 * reads the content through regresaContenidoArchivo, checks the mandatory columns, and runs the
 * pass-through validacionRenglonSM. Of the reading forms, only SEGMENTO actually reads data.
 * Problems found while reading come back as a failed ResultadoVO carrying an error list, while
 * configuration problems are thrown as LecturaException. The InformacionArchivo instance is shared
 * state: the segment read writes column positions, encoding and total row count into it before the
 * line loop relies on them.
 */
package mx.vw.swf.archivo.lectura.lecturaespecial;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.vw.swf.archivo.lectura.abstracts.LecturaAbstracta;
import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.enums.ExtensionCarga;
import mx.vw.swf.archivo.lectura.errores.LecturaException;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.utiles.UtilArchivo;
import mx.vw.swf.archivo.lectura.utiles.UtilSegmento;
import mx.vw.swf.archivo.lectura.utiles.UtilTransformacionDato;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionArchivoTXT;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionColumna;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionesArchivo;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

/** Lee un archivo de telmex con el formato de S&M
 * 
 *
 */

public class LecturaTelmexSM  extends LecturaAbstracta {
	/**
	 * Shared by every instance; imprime sends all trace messages through it at INFO level.
	 */
	final static Logger LOGGER = Logger.getLogger(LecturaTelmexSM.class);
	final static boolean VISIBLE=true;


	
	public ResultadoVO getContenidoArchivo(InformacionArchivo informacionArchivo, Object objetoTransformacion)throws LecturaException {
		imprime("LecturaTelmexSM>getContenidoArchivo>0>Inicio.................");
		// Starts as a success. Each failing step copies its error list here and returns at once,
		// so later steps never run on a failed read.
		ResultadoVO	resultado = new ResultadoVO(true);
		ResultadoVO resultadoFiltro = null;
		//VALIDACIONES INICIALES NECESARIAS PARA LEER EL ARCHIVO
		if(!ValidacionesArchivo.estaDefinidaLaInformacionDelArchivo(informacionArchivo) ){
			// Each message template is formatted with the file path as its argument, so the error
			// names the offending file.
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"UNDEFINED_COLUMNS"),informacionArchivo.getPathNombreArchivo()));
		}	
		if(! ValidacionesArchivo.isArchivo(informacionArchivo )){
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"FILE_NOT_FOUND"),informacionArchivo.getPathNombreArchivo()));
		}
		if(!ValidacionesArchivo.isExtensionValida(informacionArchivo, ExtensionCarga.TXT.getExtension())){
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"INVALID_EXTENSION"),informacionArchivo.getPathNombreArchivo()));
		}		
		//RECUPERA EL CONTENIDO DEL ARCHIVO	
		ResultadoVO  resultadoContenidoArchivo			=regresaContenidoArchivo(informacionArchivo);
		// Reading errors are returned, not thrown; only the error list is carried over into the
		// result.
		if(!resultadoContenidoArchivo.isExitoso()){
			resultado.setExitoso(false);
			resultado.setListaErrores(resultadoContenidoArchivo.getListaErrores());
			return resultado;
		}	
		// Runs after the read because the segment read assigns column positions into
		// informacionArchivo that this check may rely on.
		ResultadoVO  resultadoBusquedaTituloColumnas			=encontrarRenglonColumnasObligatorias(informacionArchivo);
		if(!resultadoBusquedaTituloColumnas.isExitoso()){
			resultado.setExitoso(false);
			resultado.setListaErrores(resultadoBusquedaTituloColumnas.getListaErrores());
			return resultado;
		}	
			
		//VALIDACIONES DE LA FORMA DE LECTURA Y RENGLONES	
		imprime("LecturaTelmexSM>getContenidoArchivo>1>El numero de elementos que entran a las validaciones son:"+((List)resultadoContenidoArchivo.getObjectResult()).size());
		// Unchecked cast; regresaContenidoArchivoSegmento stores a List<List<Object>> as its
		// object result.
		resultadoFiltro = validacionRenglonSM(informacionArchivo,(List<List<Object>>)resultadoContenidoArchivo.getObjectResult());
		if(!resultadoFiltro.isExitoso()){
			resultado.setExitoso(false);
			resultado.setListaErrores(resultadoFiltro.getListaErrores());
			// Returns the filter's own result object, which already holds the failure flag and its
			// errors.
			return resultadoFiltro;
		}
		
	 
 		// A read that keeps no rows, for example when every line falls in an ignored range, counts
 		// as success with a null object result. Callers must handle that null rather than expect
 		// an empty list.
 		if(null!= resultadoFiltro.getObjectResult() && !((List)resultadoFiltro.getObjectResult()).isEmpty()){			
			//ASIGNACION A OBJETOS ESPECIALMENTE CREADOS
			imprime("LecturaTelmexSM>getContenidoArchivo>3>Se han transfomado los archivos");
			return regresaContenidoArchivoEnObjetos(informacionArchivo,(List<List<Object>>)resultadoFiltro.getObjectResult(),objetoTransformacion);
		}else{
			imprime("LecturaTelmexSM>getContenidoArchivo>2>Si se encuentra un true con null es por que no se encontro nada para guardar en este bloque");
			resultado.setExitoso(true);
			resultado.setObjectResult(null);
			return resultado;
		}
	}
	
	/** Regresa el contenido del archivo sin aplicar ningun filtro
	 * */
	public ResultadoVO validacionRenglonSM(InformacionArchivo informacionArchivo, List<List<Object>> contenidoArchivo){
		// Pass-through: it always succeeds and hands back the same list, removing no rows.
		ResultadoVO	resultado				= new ResultadoVO(true);
		imprime("validacionRenglonSM>0>Inicio.............");
		imprime("validacionRenglonSM>1>Elementos que van a validarse"+contenidoArchivo.size());
		resultado.setObjectResult(contenidoArchivo);
		return  resultado;		
	}	

	@Override
	public ResultadoVO regresaContenidoArchivoPosicion(
			InformacionArchivo informacionArchivo) throws LecturaException {
		// Positional reading is not offered here; regresaContenidoArchivo answers POSICIONAL with
		// an error result and never calls this method.
		return null;
	}

	/**Regresa el contenido del archivo segun la forma de lectura definida	 * 	 * */
	private ResultadoVO regresaContenidoArchivo(InformacionArchivo informacionArchivo)throws LecturaException{	
		ResultadoVO resultadoContenidoArchivo =null;
		// A null reading form would make this enum switch throw NullPointerException before any
		// case runs.
		switch(informacionArchivo.getFormaLectura()){
			case SEGMENTO:{
				resultadoContenidoArchivo =regresaContenidoArchivoSegmento(informacionArchivo);			
			}break;
			case POSICIONAL:{
				// POSICIONAL and COLUMNA are known forms without a reader in this class. The form
				// name is formatted into the message so the caller can see which one was refused.
				resultadoContenidoArchivo =new ResultadoVO(false);
				resultadoContenidoArchivo.setExitoso(false);
				resultadoContenidoArchivo.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ERROR_TELMEX_LECTURA_NODEFINIDA"),"POSICIONAL"))));
			}break;
			case COLUMNA:{
				resultadoContenidoArchivo =new ResultadoVO(false);
				resultadoContenidoArchivo.setExitoso(false);
				resultadoContenidoArchivo.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ERROR_TELMEX_LECTURA_NODEFINIDA"),"COLUMNA"))));
			}break;
			default:{
				// Reached by any other constant of the reading-form enum; its message takes no
				// arguments.
				resultadoContenidoArchivo =new ResultadoVO(false);
				resultadoContenidoArchivo.setExitoso(false);
				resultadoContenidoArchivo.setListaErrores(new ArrayList<String>(Arrays.asList(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"READING_TYPE_NOT_FOUND"))));
			}break;
		}	

		return resultadoContenidoArchivo;
	}
	
	/**Valida que las columnas obligatorias se encuentren en las posiciones correctas
	 * 
	 * */
	@Override
	public ResultadoVO encontrarRenglonColumnasObligatorias(
			InformacionArchivo informacionArchivo) throws LecturaException {
		ResultadoVO resultado								= new ResultadoVO(true);
		ResultadoVO resultIsValidacionColsCorrecta			= null;		
		// Only the success flag and the error list of the column check are kept. Its object result
		// is dropped, so this method yields no data.
		resultIsValidacionColsCorrecta = ValidacionColumna.isCorrectasPosicionesDeColumnasObligatoriasRecuperadas(informacionArchivo, 0);
		if(!resultIsValidacionColsCorrecta.isExitoso()){
			resultado.setExitoso(false);
			resultado.setListaErrores(resultIsValidacionColsCorrecta.getListaErrores());
		}		
		return resultado;	
	}
	
	@Override
	public ResultadoVO regresaContenidoArchivoSegmento(
			InformacionArchivo informacionArchivo) throws LecturaException {
		// Replaces the inherited segment reader with one that adds line-number tagging and the
		// error-tolerance cutoff.
		imprime("LecturaTelmexSM>regresaContenidoArchivoSegmento>1>Ya no se usa el de la clase abstracta");
		ResultadoVO resultado								= new ResultadoVO(true);
		//VALIDARA QUE EL ARCHIVO TENGA POSICION DIFERENTE DE NULL, DE FORMA
		if(!ValidacionArchivoTXT.isPosicionesDiferentesDeNullSegmentos(informacionArchivo.getColumnas())){
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ERROR_SEGMENTO_NULL"),informacionArchivo.getPathNombreArchivo()));
		}
		//VALIDAR QUE LOS SEGMENTOS VENGAN DIFERENTE DE CERO
		if(!ValidacionArchivoTXT.validarColumnasSegmentacionDiferentesDeCero(informacionArchivo.getColumnas())){
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ERROR_SEGMENTO_CERO"),informacionArchivo.getPathNombreArchivo()));
		}
		//VALIDAR QUE LA SEGMENTACION INICIO SEA MAYOR A FIN PARA TODAS LAS COLUMNAS
		if(!ValidacionArchivoTXT.validarColumnasSegmentacionInicionMayorFin(informacionArchivo.getColumnas())){
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ERROR_SEGMENTO_INICIO_MAYOR_FIN"),informacionArchivo.getPathNombreArchivo()));
		}
		imprime("LecturaTelmexSM>regresaContenidoArchivoSegmento>Por definicion los segmentos no se buscaran en el archivo por lo que tienen el mismo orden de las columnas obligatorias");
		// Assigns segment positions in the order of the mandatory columns. This must happen before
		// recuperarValoresSegmento cuts values from each line.
		UtilSegmento.asignarPosicionColumnasSegmento(informacionArchivo);
	    //Se guarda la informacion de las columnas
		imprime("LecturaTelmexSM>regresaContenidoArchivoSegmento>1>Se han realizado las validaciones y paso correctamente");
		//CALCULAR LA CODIFICACION DEL ARCHIVO
		UtilArchivo.verificaYAsignaCodificacionArchivo(informacionArchivo);
		imprime("LecturaTelmexSM>regresaContenidoArchivoSegmento>2>La codificacion que se registro es: "+informacionArchivo.getCodificacion());		
		//CALCULAR EL NUMERO DE RENGLONES
		UtilArchivo.asignarNumeroTotalRenglonesArchivo(informacionArchivo);
		imprime("LecturaTelmexSM>regresaContenidoArchivoSegmento>3>El numero de renglones es de: "+informacionArchivo.getTotalRenglonesArchivo());		
		//CALCULAR LOS PARAMETROS DE VALIDACION
		ResultadoVO resultadoValoresPosicionColumna =null;
		// One-based, and it counts every physical line read, including ignored ones, so the stored
		// line numbers match the file.
		int numeroLinea=1;
		String lineaLeida = null;
		BufferedReader bufferReader = null;
		List<String> lErrores					= new ArrayList<String>();
		List<List<Object>> contenidoArchivo		= new ArrayList<List<Object>>();
		int contadorErrores=0;
		List<Object> listaConNumeroLinea		= null;
		File archivo = new File(informacionArchivo.getPathNombreArchivo());
		boolean isBucleRompible=false; //Flag para terminar el bucle despues de la linea 9140
		try{		
			// Charset.forName throws unchecked exceptions for an unknown or illegal encoding name,
			// and those are not caught here.
			bufferReader = new BufferedReader(new InputStreamReader(new FileInputStream(archivo),Charset.forName(informacionArchivo.getCodificacion().getCodificacion())));
		}catch(FileNotFoundException e){
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"FILE_NOT_FOUND"),informacionArchivo.getPathNombreArchivo(),informacionArchivo.getCodificacion().getCodificacion()));
		}
		// The BOM flag is passed on every read, not just the first, and getSiguienteLinea decides
		// how to use it.
		lineaLeida=UtilArchivo.getSiguienteLinea(bufferReader,informacionArchivo,numeroLinea,informacionArchivo.isIgnorableCaracterUFEFFparaBOM());	
		// The loop ends when getSiguienteLinea returns a value that Util.isNulo treats as null.
		while(!Util.isNulo(lineaLeida) ){			
			//si el renglon es ignorable se brincara la iteracion
			if(		ValidacionesArchivo.isRenglonNoIgnorable(numeroLinea, informacionArchivo.getRenglonesIgnorarInicio(), informacionArchivo.getRenglonesIgnorarFinal(), informacionArchivo.getTotalRenglonesArchivo())
					&&
					ValidacionesArchivo.isRenglonParteDelSegmentoPorRenglones(numeroLinea, informacionArchivo.getRenglonesIgnorarInicio(), informacionArchivo.getRenglonesIgnorarFinal(), informacionArchivo.getRenglonInicio(), informacionArchivo.getRenglonFinal(), informacionArchivo.getTotalRenglonesArchivo())
			){
				// Reached only when the line lies outside the ignored head and tail and inside the
				// configured start and end rows. Empty lines go to the blank-row branch instead.
				if(!Util.isCadenaNulaOVacia(lineaLeida)){
					resultadoValoresPosicionColumna= UtilTransformacionDato.recuperarValoresSegmento(informacionArchivo,lineaLeida,numeroLinea);
					if(resultadoValoresPosicionColumna.isExitoso()){
						//Se reemplaza el ultimo elemento por el numero de linea
						listaConNumeroLinea	= (List<Object>)resultadoValoresPosicionColumna.getObjectResult();
						listaConNumeroLinea.remove(listaConNumeroLinea.size()-1);
						listaConNumeroLinea.add(Long.valueOf(numeroLinea));
						imprime(numeroLinea+".- "+listaConNumeroLinea);	
						contenidoArchivo.add(listaConNumeroLinea);
					}else{
						// A failed line adds one to the count, however many messages it
						// contributes.
						++contadorErrores;
						lErrores.addAll(resultadoValoresPosicionColumna.getListaErrores());
					}
				}else{
					// Blank lines count as errors only when they are not permitted; otherwise they
					// are skipped without a trace.
					if(!informacionArchivo.isPermitidoRenglonesEnBlanco()){
						++contadorErrores;
						lErrores.add(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ROW_IN_BLANK"),numeroLinea,informacionArchivo.getPathNombreArchivo()));
					}
				}
				
				
			}
			// The check runs after every line, ignored ones included, so reading stops as soon as
			// the count passes the limit. With getErroresTolerables() of 3, the fourth bad line
			// ends the read.
			if(contadorErrores>informacionArchivo.getErroresTolerables()){
				// Rows gathered so far are discarded. The result carries only the collected errors
				// plus a closing message giving the error count and the path.
				resultado.setExitoso(false);
				lErrores.add(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ERROR_SEGMENTO_ERROR_TOLERABLE"),contadorErrores,informacionArchivo.getPathNombreArchivo()));
				resultado.setListaErrores(lErrores);
				try{
					// The reader is closed before the early return. A failure to close is only
					// logged and does not change the result.
					bufferReader.close();
				}catch(IOException e){
					imprime("LecturaTelmexSM>(3.5-LecturaAbstracta) No se cerro el archivo");
				}
				return resultado;
			}			
			// Incremented before the next read so that getSiguienteLinea and the range checks see
			// the number of the line being read.
			++numeroLinea;
			lineaLeida=UtilArchivo.getSiguienteLinea(bufferReader,informacionArchivo,numeroLinea,informacionArchivo.isIgnorableCaracterUFEFFparaBOM());
			if(isBucleRompible && numeroLinea>9140)
				break;
		}						
		//Cerrar buffer
		try{
			// As on the early exit, a failure to close is only logged.
			bufferReader.close();			
		}catch(IOException e){
			imprime("LecturaTelmexSM>(3.5-LecturaAbstracta) No se cerro el archivo");
		}
		
		// Success even when the list is empty; getContenidoArchivo turns an empty list into a null
		// result.
		resultado.setObjectResult(contenidoArchivo);	
		return resultado;
	}
	
	@Override
	public void imprime(String msg) {
		// Every trace goes out at INFO level, so their visibility depends only on the log4j
		// configuration for this class.
		LOGGER.info(msg);
	}
}
