/*
 * Reads a delimited or fixed-width text file into rows of values, with the settings and results
 * carried on a shared InformacionArchivo. Each read validates the settings and throws
 * LecturaException on bad ones, fills in the encoding and total row count, then walks the file
 * line by line through two row filters before turning each kept line into a list of values. A read
 * fails once its count of bad rows exceeds the tolerated number.
 * encontrarRenglonColumnasObligatorias finds the header line and stores its line number and the
 * column positions on that same object, which the later reads then use.
 * regresaContenidoArchivoEnObjetos can turn the resulting rows into objects.
 */
package mx.vw.swf.archivo.lectura.abstracts;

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
import java.util.StringTokenizer;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.enums.CodificacionCarga;
import mx.vw.swf.archivo.lectura.errores.LecturaException;
import mx.vw.swf.archivo.lectura.interfaces.Legible;
import mx.vw.swf.archivo.lectura.interfaces.LegibleColumna;
import mx.vw.swf.archivo.lectura.transformacion.Transformacion;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.utiles.UtilArchivo;
import mx.vw.swf.archivo.lectura.utiles.UtilColumnas;
import mx.vw.swf.archivo.lectura.utiles.UtilSegmento;
import mx.vw.swf.archivo.lectura.utiles.UtilTransformacionDato;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionArchivoAbstract;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionArchivoTXT;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionColumna;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionesArchivo;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

/**
 * Base for readers that implement both Legible and LegibleColumna; it keeps no per-read state of
 * its own, so all shared state lives in the InformacionArchivo passed to each method.
 */
public abstract class LecturaAbstracta  implements Legible,LegibleColumna {

	private static final Logger LOGGER = Logger.getLogger(LecturaAbstracta.class);
	/**
	 * With this constant false, neither imprime overload prints anything, so the trace messages
	 * throughout the class cost only string building.
	 */
	private static final boolean VISIBLE = false;
	
	/**
	 * Metodo encargado de regresar un contenido validado del archivo [Obtiene en un ArrayList todos los valores declarados en el archivo].
	 * El uso de BufferReader, se realizan validaciones con archivo, y se obtienen los renglones
	 * @param informacionArchivo
	 */
	public ResultadoVO regresaContenidoArchivoColumna(InformacionArchivo informacionArchivo) 
			throws LecturaException{
		
		// Rejects the request before the file is opened if any setting check fails, so no reader
		// is left open on these paths.
		imprime("(0-regresaContenidoArchivoColumna)Inicio.............................................. ");
		/*
		 * Se realizan las validaciones necesarias antes de la lectura del archivo
		 */
		if(!ValidacionArchivoAbstract.isTodosLosNombresDeColumnasSoloUnaVez(informacionArchivo.getColumnas())){
			throw new LecturaException(
				String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "SAME_NAME_COLS"),
						informacionArchivo.getPathNombreArchivo(),
						informacionArchivo.getFormaLectura().getDescripcionLectura()));
		}
		if(!ValidacionArchivoAbstract.isDeclaradoElCaracerSeparador(informacionArchivo)){
			throw new LecturaException(
					String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "SEPARATOR_NOT_FOUND"),
							informacionArchivo.getPathNombreArchivo(),
							informacionArchivo.getFormaLectura().getDescripcionLectura()));							
		}
		if(!ValidacionArchivoAbstract.isCorrectoRenglonesIgnorables(informacionArchivo)){
			throw new LecturaException(
					String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ROW_IGNORE_PARAM_ERROR"),
							informacionArchivo.getRenglonesIgnorarInicio(),
							informacionArchivo.getRenglonesIgnorarFinal()));								
		}
		if(!ValidacionArchivoAbstract.isCorrectosParametrosLecturaDeRenglonInicioARenglonFinal(informacionArchivo)){
			throw new LecturaException(
					String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "SEGMENT_USING_ROWS_ERROR")));								
		}	
		
		imprime("(1-regresaContenidoArchivoColumna) Se han realizado las validaciones y paso correctamente");
		
		/*
		 * Esto es para COLUMNA
		 */
		verificaYAsignaCodificacionArchivo(informacionArchivo);
		// The total is passed to both row filters inside the loop, so it must be set before
		// reading starts.
		UtilArchivo.asignarNumeroTotalRenglonesArchivo(informacionArchivo);
		imprime("(2-regresaContenidoArchivoColumna) Codificacion: "+informacionArchivo.getCodificacion()+" - Numero de renglones del archivo: "+informacionArchivo.getTotalRenglonesArchivo());
		// Starts as a success and is switched to failure only after the whole file has been read
		// and the error count compared.
		ResultadoVO resultado = new ResultadoVO(true);
		List<String> lErrores = new ArrayList<String>();
		List<List<Object>> contenidoArchivo = new ArrayList<List<Object>>();
		File archivo = new File(informacionArchivo.getPathNombreArchivo());
		BufferedReader bufferReader = null;
		try {
			// The charset comes from the encoding set just above; if it was null it was defaulted
			// to UTF8, so getCodificacion() is not null here.
			bufferReader = new BufferedReader(new InputStreamReader(new FileInputStream(archivo) ,Charset.forName(informacionArchivo.getCodificacion().getCodificacion())));
		} catch (FileNotFoundException e) {
			throw new LecturaException(
					String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "FILE_NOT_FOUND"),
							informacionArchivo.getPathNombreArchivo(),
							informacionArchivo.getCodificacion().getCodificacion()));
		}
		// Line numbers are 1-based and advance for every line read, including ignored and blank
		// ones, so numbers in error messages match the physical lines of the file.
		int numeroLinea=1;
		String lineaLeida = UtilArchivo.getSiguienteLinea(bufferReader, informacionArchivo, numeroLinea,informacionArchivo.isIgnorableCaracterUFEFFparaBOM());
		StringTokenizer tokens = null;
		int contadorErrores = 0;
		ResultadoVO resultadoValoresPosicionColumna=null;
		// The loop ends when the next-line helper returns null, which is taken as the end of the
		// file.
		while(!Util.isNulo(lineaLeida)){
			// A line is kept only if it passes both filters: first the rows ignored at the start
			// and end, then the optional row range given by renglonInicio and renglonFinal.
			if(	ValidacionesArchivo.isRenglonNoIgnorable(numeroLinea,
					informacionArchivo.getRenglonesIgnorarInicio(), 
					informacionArchivo.getRenglonesIgnorarFinal(), 
					informacionArchivo.getTotalRenglonesArchivo())){
	
				if(ValidacionesArchivo.isRenglonParteDelSegmentoPorRenglones(numeroLinea,
						informacionArchivo.getRenglonesIgnorarInicio(), 
						informacionArchivo.getRenglonesIgnorarFinal(),
						informacionArchivo.getRenglonInicio(),
						informacionArchivo.getRenglonFinal(), 
						informacionArchivo.getTotalRenglonesArchivo())){
					// An empty line never reaches tokenizing; it is skipped silently when blank
					// rows are allowed, otherwise it counts as one error.
					if(!Util.isCadenaNulaOVacia(lineaLeida)){
						tokens =  UtilColumnas.regresaTokensRenglon(informacionArchivo,lineaLeida);				
						// Values are picked from the tokens by the column positions stored on
						// informacionArchivo, so encontrarRenglonColumnasObligatorias or another
						// setup step must have assigned those positions first.
						resultadoValoresPosicionColumna =  UtilTransformacionDato.recuperarValoresPosicionColumna(informacionArchivo, tokens, numeroLinea);	
			
						if(resultadoValoresPosicionColumna.isExitoso()){

							contenidoArchivo.add((List<Object>) resultadoValoresPosicionColumna.getObjectResult());
						}
						else{
							// A bad row adds one to the count however many messages it
							// contributes, so the tolerance is measured in rows, not in messages.
							contadorErrores++;
							lErrores.addAll(resultadoValoresPosicionColumna.getListaErrores());
						}
						
					}
					else{
						if(!informacionArchivo.isPermitidoRenglonesEnBlanco()){
							contadorErrores++;
							lErrores.add(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ROW_IN_BLANK"),numeroLinea,informacionArchivo.getPathNombreArchivo()));
						}
					}
				}		
			}
			numeroLinea++;
			lineaLeida = UtilArchivo.getSiguienteLinea(bufferReader, informacionArchivo, numeroLinea,informacionArchivo.isIgnorableCaracterUFEFFparaBOM());
		}
		try {
			// Closing happens only after the loop; a failure to close is only traced and does not
			// change the result.
			bufferReader.close();
		} catch (IOException e) {
			imprime("(3.5-regresaContenidoArchivoColumna) No se cerro el archivo");
		}
		// Strictly greater than, so a count equal to the tolerance still succeeds; for example,
		// with a tolerance of 2, two bad rows give success and those rows are simply left out of
		// the content, while three bad rows give failure with all collected messages and no
		// content.
		if(contadorErrores > UtilTransformacionDato.regresaNumeroErroresTolerables(informacionArchivo)){
			imprime("(4-regresaContenidoArchivoColumna) Se encontraron "+contadorErrores+" errores en la lectura del archivo");
			resultado.setExitoso(false);
			resultado.setListaErrores(lErrores);
		}
		else{
			resultado.setObjectResult(contenidoArchivo);		
		}	
		return resultado;
	}
	
	/**
	 * Fills in UTF8 only when no encoding was set, keeping any caller's choice; it changes the
	 * passed object, and the encoding stays set for later calls on it.
	 */
	public void verificaYAsignaCodificacionArchivo(InformacionArchivo informacionArchivo) {
		
		if(null== informacionArchivo.getCodificacion()){
			informacionArchivo.setCodificacion(CodificacionCarga.UTF8);
		}
	}
	
	/**
	 * Scans the file from the top for the first line whose tokens hold every declared column name,
	 * then records that line and the column positions on informacionArchivo for the later reads.
	 */
	@Override
	public ResultadoVO encontrarRenglonColumnasObligatorias(InformacionArchivo informacionArchivo) 
			throws LecturaException{
		
		imprime("(0-LecturaAbstracta.encontrarRenglonColumnasObligatorias)Inicion....................................");
		ResultadoVO resultado = new ResultadoVO(true);
		//Obtiene la ruta (path) del archivo a leer
		File archivo = new File(informacionArchivo.getPathNombreArchivo());
	
		verificaYAsignaCodificacionArchivo(informacionArchivo);
		// Fills in the total row count here too, so the same object can go straight into a content
		// read afterwards.
		UtilArchivo.asignarNumeroTotalRenglonesArchivo(informacionArchivo);
		BufferedReader bufferReader = null;
		
		try {
			bufferReader = new BufferedReader(new InputStreamReader(new FileInputStream(archivo) ,Charset.forName(informacionArchivo.getCodificacion().getCodificacion())));
		} catch (FileNotFoundException e) {
			LOGGER.info("", e);
			throw new LecturaException(
					String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "FILE_NOT_FOUND"),
							informacionArchivo.getPathNombreArchivo(),
							informacionArchivo.getCodificacion().getCodificacion()));
		}
		int numeroLinea=1;
		String lineaLeida = UtilArchivo.getSiguienteLinea(bufferReader, informacionArchivo, numeroLinea,informacionArchivo.isIgnorableCaracterUFEFFparaBOM());
		StringTokenizer tokens = null;
		boolean isRenglonBuscado=false;
		while(!Util.isNulo(lineaLeida)){
			// Every line is tokenized and tested, with no row filters, so the header can be on any
			// line of the file.
			tokens =  UtilColumnas.regresaTokensRenglon(informacionArchivo,lineaLeida);
			if(ValidacionColumna.isTodosLosNombresDeColumnasEnElRenglonTitulo(tokens, informacionArchivo, numeroLinea)){
				
				isRenglonBuscado=true;
				// Breaks with lineaLeida and numeroLinea still pointing at the header line; the
				// code after the loop depends on both.
				break;
			}
			numeroLinea++;
			lineaLeida = UtilArchivo.getSiguienteLinea(bufferReader, informacionArchivo, numeroLinea,informacionArchivo.isIgnorableCaracterUFEFFparaBOM());
		}
		try {
			bufferReader.close();
		} catch (IOException e) {
			imprime("encontrarRenglonColumnasObligatorias>1>No se cerro el archivo, verificar que esta pasando");
		}
		
		// Reached when the end of the file came before any line matched; the result then carries
		// one message and nothing on informacionArchivo is changed.
		if(!isRenglonBuscado){
			
			resultado.setExitoso(false);
			String strError = String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,  "WITHOUT_COLUMN_NAMES"), informacionArchivo.getPathNombreArchivo()); 
			resultado.setListaErrores(new ArrayList<String>(
				Arrays.asList(strError)
			));
			return resultado;
		}
		else{
			/*
			 * Aqui se recuperan las posiciones de las columnas obligatorias,
			 * se realiza la asignacion en el objeto informacionArchivo.
			 * 
			 * NOTA:El numeroLinea es el renglon que va a ignorar.
			 */
			ResultadoVO resultadoBusquedaColumnasRepetidas = null;
			// A new tokenizer is built from the header line for each step because a
			// StringTokenizer can be walked only once, and the one used in the loop test may
			// already be used up.
			resultadoBusquedaColumnasRepetidas=ValidacionColumna.isColumnasRepetidasEnElRenglonTitulo(UtilColumnas.regresaTokensRenglon(informacionArchivo,lineaLeida));
			if(!resultadoBusquedaColumnasRepetidas.isExitoso()){
				resultado.setExitoso(false);
				resultado.setListaErrores(resultadoBusquedaColumnasRepetidas.getListaErrores());
				return resultado;
			}
			else{
				// Stores the header's line number in the start-ignore setting that the content
				// reads pass to isRenglonNoIgnorable; per the note above, this is the row to be
				// skipped, so the header is not read as data.
				informacionArchivo.setRenglonesIgnorarInicio(numeroLinea);
				UtilColumnas.asignarPosicionColumnasEnArchivo(informacionArchivo,UtilColumnas.regresaTokensRenglon(informacionArchivo,lineaLeida));
				ResultadoVO resultIsValidacionColsCorrecta=null;
				// The positions just assigned are checked against the header line; a failure marks
				// the result false, but the positions and the start-ignore value already written
				// stay on informacionArchivo.
				resultIsValidacionColsCorrecta=ValidacionColumna.isCorrectasPosicionesDeColumnasObligatoriasRecuperadas(informacionArchivo,numeroLinea);
				if(!resultIsValidacionColsCorrecta.isExitoso()){
					resultado.setExitoso(false);
					resultado.setListaErrores(resultIsValidacionColsCorrecta.getListaErrores());
				}
			}
		}
		return resultado;
		
	}



/**
 * Reads fixed-width segments instead of separated tokens; unlike the other reads, it checks the
 * error tolerance after every line and stops at the first line that goes over it.
 */
@Override
public ResultadoVO regresaContenidoArchivoSegmento(
		InformacionArchivo informacionArchivo) 
		throws LecturaException{
	imprime("LecturaAbstracta>regresaContenidoArchivoSegmento>0>inicio");
	ResultadoVO resultado = new ResultadoVO(true);

	// Three checks on the declared segment columns; failing any throws before positions are
	// assigned or the file is opened.
	if(!ValidacionArchivoTXT.isPosicionesDiferentesDeNullSegmentos(informacionArchivo.getColumnas())){
		throw new LecturaException(
				String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_SEGMENTO_NULL"),
						informacionArchivo.getPathNombreArchivo()));		
	}
	if(!ValidacionArchivoTXT.validarColumnasSegmentacionDiferentesDeCero(informacionArchivo.getColumnas())){
		throw new LecturaException(
				String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_SEGMENTO_CERO"),
						informacionArchivo.getPathNombreArchivo()));		
	}		
	if(!ValidacionArchivoTXT.validarColumnasSegmentacionInicionMayorFin(informacionArchivo.getColumnas())){
		throw new LecturaException(
				String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_SEGMENTO_INICIO_MAYOR_FIN"),
						informacionArchivo.getPathNombreArchivo()));							
	}
	
	imprime("LecturaAbstracta>regresaContenidoArchivoSegmento>Por definicion los segmentos no se buscaran en el archivo por lo que tienen el mismo orden de las columnas obligatorias");
	// Per the trace text, segment positions are not searched for in the file and keep the order of
	// the declared columns, so no header search is needed before this read.
	UtilSegmento.asignarPosicionColumnasSegmento(informacionArchivo);

	imprime("LecturaAbstracta>regresaContenidoArchivoSegmento>1>Se han realizado las validaciones y paso correctamente");
	// Unlike the other reads, this uses the UtilArchivo version of the encoding step, not this
	// class's verificaYAsignaCodificacionArchivo.
	UtilArchivo.verificaYAsignaCodificacionArchivo(informacionArchivo);
	imprime("LecturaAbstracta>regresaContenidoArchivoSegmento>2>La codificacion que se registro es: "+informacionArchivo.getCodificacion());
	UtilArchivo.asignarNumeroTotalRenglonesArchivo(informacionArchivo);
	imprime("LecturaAbstracta>regresaContenidoArchivoSegmento>3>El numero de renglones es de: "+informacionArchivo.getTotalRenglonesArchivo());

	boolean isBucleRompible= false;

	List<String> lErrores = new ArrayList<String>();
	List<List<Object>> contenidoArchivo = new ArrayList<List<Object>>();
	File archivo = new File(informacionArchivo.getPathNombreArchivo());
	BufferedReader bufferReader = null;
	try {
		bufferReader = new BufferedReader(new InputStreamReader(new FileInputStream(archivo) ,Charset.forName(informacionArchivo.getCodificacion().getCodificacion())));
	} catch (FileNotFoundException e) {
		throw new LecturaException(
				String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "FILE_NOT_FOUND"),
						informacionArchivo.getPathNombreArchivo(),
						informacionArchivo.getCodificacion().getCodificacion()));
	}
	int numeroLinea=1;
	String lineaLeida = UtilArchivo.getSiguienteLinea(bufferReader, informacionArchivo, numeroLinea,informacionArchivo.isIgnorableCaracterUFEFFparaBOM());
	int contadorErrores = 0;
	ResultadoVO resultadoValoresPosicionColumna=null;
	
	while(!Util.isNulo(lineaLeida)){
		if(	ValidacionesArchivo.isRenglonNoIgnorable(numeroLinea,
				informacionArchivo.getRenglonesIgnorarInicio(), 
				informacionArchivo.getRenglonesIgnorarFinal(), 
				informacionArchivo.getTotalRenglonesArchivo())){
	
			if(ValidacionesArchivo.isRenglonParteDelSegmentoPorRenglones(numeroLinea,
					informacionArchivo.getRenglonesIgnorarInicio(), 
					informacionArchivo.getRenglonesIgnorarFinal(),
					informacionArchivo.getRenglonInicio(),
					informacionArchivo.getRenglonFinal(), 
					informacionArchivo.getTotalRenglonesArchivo())){
				if(!Util.isCadenaNulaOVacia(lineaLeida)){
								
					// The whole raw line goes to the segment extractor; no tokenizing is done in
					// this read.
					resultadoValoresPosicionColumna =  UtilTransformacionDato.recuperarValoresSegmento(informacionArchivo, lineaLeida, numeroLinea);	
		
					if(resultadoValoresPosicionColumna.isExitoso()){
						imprime(numeroLinea+".- "+resultadoValoresPosicionColumna.getObjectResult());
						contenidoArchivo.add((List<Object>) resultadoValoresPosicionColumna.getObjectResult());
					}
					else{
						contadorErrores++;
						lErrores.addAll(resultadoValoresPosicionColumna.getListaErrores());
					}
					
				}
				else{
					if(!informacionArchivo.isPermitidoRenglonesEnBlanco()){
						contadorErrores++;
						lErrores.add(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ROW_IN_BLANK"),numeroLinea,informacionArchivo.getPathNombreArchivo()));
					}
				}
			}		
		}
		// Tolerance here is read straight from getErroresTolerables(), not through
		// UtilTransformacionDato; for example, with a tolerance of 0 the first bad row ends the
		// read at once.
		if(contadorErrores > informacionArchivo.getErroresTolerables())
		{
			resultado.setExitoso(false);
			// A closing message with the error count and path is appended after the row messages,
			// and the rows gathered so far are dropped because the object result is never set on
			// this path.
			lErrores.add(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_SEGMENTO_ERROR_TOLERABLE"),
					contadorErrores,
					informacionArchivo.getPathNombreArchivo()));
			resultado.setListaErrores(lErrores);
			try {
				bufferReader.close();
			} catch (IOException e) {
				imprime("LecturaAbstracta>(3.5-LecturaAbstracta) No se cerro el archivo");
			}
			// Returns early, after closing the reader itself, so the close after the loop is not
			// reached on this path.
			return resultado;
		}
		numeroLinea++;
		lineaLeida = UtilArchivo.getSiguienteLinea(bufferReader, informacionArchivo, numeroLinea,informacionArchivo.isIgnorableCaracterUFEFFparaBOM());
		
		if(isBucleRompible && numeroLinea>9140 ){
			break;
		}

		
	}
	
	try {
		bufferReader.close();
	} catch (IOException e) {
		imprime("LecturaAbstracta>(3.5-LecturaAbstracta) No se cerro el archivo");
	}
	// Reaching here means the tolerance was never exceeded, so the content is set with the result
	// still marked successful.
	resultado.setObjectResult(contenidoArchivo);
	return resultado;
}

/**
 * Metodo usado para llamar a la libreria de transformacion
 * @param informacionArchivo
 * @param contenidoArchivo
 * @param objetoTransformacion
 */
@Override
public ResultadoVO regresaContenidoArchivoEnObjetos(
		InformacionArchivo informacionArchivo, List<List<Object>> contenidoArchivo,
		Object objetoTransformacion)  {
	
	// Turns the rows from a content read into objects through Transformacion, mapping values by
	// the declared columns.
	ResultadoVO resultadoVO = new ResultadoVO(true);
	
	// With no target object, the rows come back unchanged as a success, so the caller can use this
	// call whether or not a transformation is wanted.
	if(null==objetoTransformacion){
		resultadoVO.setObjectResult(contenidoArchivo);
		return resultadoVO;
	}
	
	ResultadoVO resTransformacion= null;
	Transformacion transformacion = new Transformacion();
	try {
		resTransformacion = transformacion.transformarObjeto(
				informacionArchivo.getColumnas(),
				contenidoArchivo,
				objetoTransformacion);
	}
	catch(Exception e){
		
		// An exception is only logged at info level; resTransformacion then stays null, and that
		// is what the check below uses to report the failure.
		LOGGER.info(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "TRANS_ERROR_OBJECT"),
				objetoTransformacion.getClass().toString()), e);
		
	}
	
	// Three outcomes: null means the call threw, and one generic message naming the target class
	// is returned; an unsuccessful result passes its own messages through; otherwise its object
	// result becomes the returned value.
	if(null==resTransformacion){
		// La transformacion fallo con excepcion
		resultadoVO.setExitoso(false);
		resultadoVO.setListaErrores(new ArrayList<String>(Arrays.asList(
				String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "TRANS_ERROR_OBJECT"),
						objetoTransformacion.getClass().toString()))));
	}
	else if(!resTransformacion.isExitoso()){
		resultadoVO.setExitoso(false);
		resultadoVO.setListaErrores(resTransformacion.getListaErrores());
	}
	else{
		resultadoVO.setObjectResult(resTransformacion.getObjectResult());
	}
		
	return resultadoVO;
}

/**
 * Follows the same steps as the column read but has no check for duplicate column names and
 * extracts values with the positional extractor instead of the one for named columns.
 */
@Override
public ResultadoVO regresaContenidoArchivoPosicion(
		InformacionArchivo informacionArchivo) 
		throws LecturaException{
	
	
	// Used only as the method label in the traces built by the three-argument imprime.
	String nombreFuncion="regresaContenidoArchivoPosicion";
	imprime(nombreFuncion, 1, "Inicio.........................");
	if(!ValidacionArchivoAbstract.isDeclaradoElCaracerSeparador(informacionArchivo)){
		throw new LecturaException(
				String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "SEPARATOR_NOT_FOUND"),
						informacionArchivo.getPathNombreArchivo(),
						informacionArchivo.getFormaLectura().getDescripcionLectura()));							
	}
	if(!ValidacionArchivoAbstract.isCorrectoRenglonesIgnorables(informacionArchivo)){
		throw new LecturaException(
				String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ROW_IGNORE_PARAM_ERROR"),
						informacionArchivo.getRenglonesIgnorarInicio(),
						informacionArchivo.getRenglonesIgnorarFinal()));								
	}
	if(!ValidacionArchivoAbstract.isCorrectosParametrosLecturaDeRenglonInicioARenglonFinal(informacionArchivo)){
		throw new LecturaException(
				String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "SEGMENT_USING_ROWS_ERROR")));								
	}	
	
	imprime(nombreFuncion, 2, "Se han realizado las validaciones");
	
	// As in the column read, encoding and total row count must be set before the reader is opened
	// and the row filters run.
	verificaYAsignaCodificacionArchivo(informacionArchivo);
	UtilArchivo.asignarNumeroTotalRenglonesArchivo(informacionArchivo);
	imprime(nombreFuncion,3,"Codificacion: "+informacionArchivo.getCodificacion()+" - Numero de renglones del archivo: "+informacionArchivo.getTotalRenglonesArchivo());
	ResultadoVO resultado = new ResultadoVO(true);
	List<String> lErrores = new ArrayList<String>();
	List<List<Object>> contenidoArchivo = new ArrayList<List<Object>>();
	File archivo = new File(informacionArchivo.getPathNombreArchivo());
	BufferedReader bufferReader = null;
	try {
		bufferReader = new BufferedReader(new InputStreamReader(new FileInputStream(archivo) ,Charset.forName(informacionArchivo.getCodificacion().getCodificacion())));
	} catch (FileNotFoundException e) {
		throw new LecturaException(
				String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "FILE_NOT_FOUND"),
						informacionArchivo.getPathNombreArchivo(),
						informacionArchivo.getCodificacion().getCodificacion()));
	}
	int numeroLinea=1;
	String lineaLeida = UtilArchivo.getSiguienteLinea(bufferReader, informacionArchivo, numeroLinea,informacionArchivo.isIgnorableCaracterUFEFFparaBOM());
	StringTokenizer tokens = null;
	int contadorErrores = 0;
	ResultadoVO resultadoValoresPosicionColumna=null;
	while(!Util.isNulo(lineaLeida)){
		if(	ValidacionesArchivo.isRenglonNoIgnorable(numeroLinea,
				informacionArchivo.getRenglonesIgnorarInicio(), 
				informacionArchivo.getRenglonesIgnorarFinal(), 
				informacionArchivo.getTotalRenglonesArchivo())){

			if(ValidacionesArchivo.isRenglonParteDelSegmentoPorRenglones(numeroLinea,
					informacionArchivo.getRenglonesIgnorarInicio(), 
					informacionArchivo.getRenglonesIgnorarFinal(),
					informacionArchivo.getRenglonInicio(),
					informacionArchivo.getRenglonFinal(), 
					informacionArchivo.getTotalRenglonesArchivo())){
				if(!Util.isCadenaNulaOVacia(lineaLeida)){				
					tokens =  UtilColumnas.regresaTokensRenglon(informacionArchivo,lineaLeida);				
					// Values are taken from the tokens by position, with the line number passed
					// along so error messages can name the line.
					resultadoValoresPosicionColumna =  UtilTransformacionDato.recuperarValoresColumnaPosicional(informacionArchivo, tokens, numeroLinea);	
		
					if(resultadoValoresPosicionColumna.isExitoso()){
						contenidoArchivo.add((List<Object>) resultadoValoresPosicionColumna.getObjectResult());
					}
					else{
						contadorErrores++;
						lErrores.addAll(resultadoValoresPosicionColumna.getListaErrores());
					}
				}
				else{
					// Blank lines follow the same rule as in the column read: skipped if allowed,
					// otherwise one error each.
					if(!informacionArchivo.isPermitidoRenglonesEnBlanco()){
						contadorErrores++;
						lErrores.add(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ROW_IN_BLANK"),numeroLinea,informacionArchivo.getPathNombreArchivo()));
					}
				}			
			}
		}		

		numeroLinea++;
		lineaLeida = UtilArchivo.getSiguienteLinea(bufferReader, informacionArchivo, numeroLinea,informacionArchivo.isIgnorableCaracterUFEFFparaBOM());
	}
	try {
		bufferReader.close();
	} catch (IOException e) {
		imprime("(3.5-regresaContenidoArchivoColumna) No se cerro el archivo");
	}
	// Same strictly-greater test as the column read; rows within the tolerance are dropped without
	// their messages reaching the caller.
	if(contadorErrores > UtilTransformacionDato.regresaNumeroErroresTolerables(informacionArchivo)){
		imprime("(4-regresaContenidoArchivoColumna) Se encontraron "+contadorErrores+" errores en la lectura del archivo");
		resultado.setExitoso(false);
		resultado.setListaErrores(lErrores);
	}
	else{
		resultado.setObjectResult(contenidoArchivo);		
	}	
	return resultado;
}
	public void imprime(String msg){
		if(VISIBLE){
			System.out.println(msg);
		}
	}
	/**
	 * The step number is a float, so a call such as imprime("lectura", 1, "Inicio") would print
	 * "lectura > (#1.0) -Inicio" if output were turned on.
	 */
	public void imprime(String metodo,float numero,String msg){
		
		if(VISIBLE){
			System.out.println( metodo +" > (#"+numero+") -"+msg);
		}
	}

	
}
