/*
 * Reads a DBF file with the javadbf DBFReader and turns its records into objects, rejecting files
 * that are missing, have the wrong extension or have no declared columns. getContenidoArchivo runs
 * the steps in a fixed order. First encontrarRenglonColumnasObligatorias reads the header and
 * writes positions into the declared columns. Then regresaContenidoArchivoColumna uses those
 * positions to read the records, and the result is transformed. Both passes share the same
 * InformacionArchivo, which is changed along the way (column positions, total record count,
 * encoding), and each pass opens and closes its own stream. checkLines is a separate helper that
 * only logs the first records.
 */
package mx.vw.swf.archivo.lectura.lectura;

import com.linuxense.javadbf.DBFException;
import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mx.vw.swf.archivo.lectura.abstracts.LecturaAbstracta;
import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.enums.ExtensionCarga;
import mx.vw.swf.archivo.lectura.errores.LecturaException;
import mx.vw.swf.archivo.lectura.utiles.UtilArchivo;
import mx.vw.swf.archivo.lectura.utiles.UtilDBF;
import mx.vw.swf.archivo.lectura.utiles.UtilTransformacionDato;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionArchivoAbstract;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionesArchivo;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

/**
 * DBF implementation of the abstract reader, where the inherited regresaContenidoArchivoEnObjetos
 * and verificaYAsignaCodificacionArchivo are called at the points noted below.
 */
public class LecturaDBF extends LecturaAbstracta{
	
	private static final Logger LOGGER = Logger.getLogger(LecturaDBF.class);
	
	private static final boolean VISIBLE = true;
	
	/**
	 * Lee el archivo DBF y regresa su contenido transformado en objetos.
	 * @param informacionArchivo informacion del archivo y sus columnas
	 * @param objetoTransformacion objeto al que se transforma cada renglon
	 * @return resultado con el contenido o la lista de errores
	 * @throws LecturaException
	 */
	public ResultadoVO getContenidoArchivo(InformacionArchivo informacionArchivo,Object objetoTransformacion) throws LecturaException{
		/*Objet Resultado*/
		ResultadoVO resultado = new ResultadoVO(true);		
		/*
		 * REGLAS:		
		 * 1) El archivo debe existir
		 * 2) El archivo debe tener la extension esperada
		 * 3) Debe tener los objetos columna
		 * 4) Debe leer en forma correcta
		 * */
			if (!ValidacionesArchivo.isArchivo(informacionArchivo)){
				throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"FILE_NOT_FOUND"),informacionArchivo.getPathNombreArchivo()));
			}
			if (!ValidacionesArchivo.isExtensionValida(informacionArchivo,ExtensionCarga.DBF.getExtension())){
				throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"INVALID_EXTENSION"),informacionArchivo.getPathNombreArchivo()));
			}
			if (!ValidacionesArchivo.tieneColumnasDefinidas(informacionArchivo.getColumnas())){
				throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "UNDEFINED_COLUMNS"),informacionArchivo.getPathNombreArchivo()));
			}
			
			
			
			// This must run before the content is read, because it assigns posicion to columns
			// that were declared without a position, and the row mapping built later depends on
			// it.
			ResultadoVO resultadoGetColumnas = encontrarRenglonColumnasObligatorias(informacionArchivo);
			// A header mismatch ends the read here and its error list is returned unchanged, so no
			// record is read from a file whose columns do not match.
			if (!resultadoGetColumnas.isExitoso()){
				return resultadoGetColumnas;
			}	
			
			/*Regresa el contenido del archivo*/
			ResultadoVO resultadoContenidoArchivo = regresaContenidoArchivo(informacionArchivo);
			if (!resultadoContenidoArchivo.isExitoso()){
				imprime("se encontro un problema");
				// On failure only the error list is copied into a fresh result, so the caller gets
				// the row errors and no partial content.
				resultado.setExitoso(false);
				resultado.setListaErrores(resultadoContenidoArchivo.getListaErrores());
				return resultado;
			}
			// Each row holds only the declared columns, in file order, so the transformation
			// positions follow that order.
			UtilTransformacionDato.asignarPosicionTransformacionCSV(informacionArchivo);
			// The unchecked cast relies on regresaContenidoArchivoColumna placing a
			// List<List<Object>> in objectResult whenever it reports success.
			return regresaContenidoArchivoEnObjetos(informacionArchivo, (List<List<Object>>)resultadoContenidoArchivo.getObjectResult(), objetoTransformacion);
	}
	
	
	
	/**
	 * 
	 * @param informacionArchivo VO que contiene tipo tipo de lectura
	 * y la informacion del archivo
	 * @return en el objeto object hay una lista con los valores de cada renglon
	 * del archivo, o la lista de errores si el tipo de lectura no se reconoce.
	 * @throws LecturaException
	 * 
	 */
	private ResultadoVO regresaContenidoArchivo(InformacionArchivo informacionArchivo)
			throws LecturaException {
		ResultadoVO resultadoContenidoArchivo = null;
		// Only COLUMNA reading is supported; any other value gives a failed result instead of an
		// exception, while a null forma de lectura makes the enum switch throw
		// NullPointerException.
		switch(informacionArchivo.getFormaLectura()){
			case COLUMNA:
				resultadoContenidoArchivo = regresaContenidoArchivoColumna(informacionArchivo);
				break;
			default:
				/*
				 * Tipo de lectura no considerado en el CASE
				 * */
				resultadoContenidoArchivo = new ResultadoVO(false);
				resultadoContenidoArchivo.setExitoso(false);
				resultadoContenidoArchivo.setListaErrores(new ArrayList<String>(Arrays.asList(
						RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "READING_TYPE_NOT_FOUND"))));
				break;
		}
		return resultadoContenidoArchivo;
	}
	
	@Override
	public ResultadoVO regresaContenidoArchivoColumna(InformacionArchivo informacionArchivo) throws LecturaException{
		// The ignore-row checks and the row loop below are measured against the record count.
		informacionArchivo.setTotalRenglonesArchivo(UtilDBF.regresaNumeroRenglones(informacionArchivo));
		imprime("REnglones que tiene el archivo: " + informacionArchivo.getTotalRenglonesArchivo());
		// Setup errors in this method throw LecturaException, whereas problems in individual
		// records are collected and weighed against the error tolerance further down.
		if (!ValidacionArchivoAbstract.isTodosLosNombresDeColumnasSoloUnaVez(informacionArchivo.getColumnas())){
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "SAME_NAME_COLS"),
					informacionArchivo.getPathNombreArchivo(),informacionArchivo.getFormaLectura().getDescripcionLectura()));
		}
		imprime("regresaContenidoArchivoColumna>1>Validacion 1 - OK");
		
		/*
		 * Valida que el caracter separador este declarado
		 * */
		if(!ValidacionArchivoAbstract.isDeclaradoElCaracerSeparador(informacionArchivo)){
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,
					"SEPARATOR_NOT_FOUND")
					,informacionArchivo.getPathNombreArchivo(),
					informacionArchivo.getFormaLectura().getDescripcionLectura()));
		}
		
		imprime("regresaContenidoArchivoColumna>2>Validacion 2 - OK");
		
		// Checked only after the total record count has been stored, because the ignored head and
		// tail rows are validated against that total.
		if (!UtilDBF.isCorrectoRenglonesIgnorables(informacionArchivo)){
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ROW_IGNORE_PARAM_ERROR"),
					informacionArchivo.getRenglonesIgnorarInicio(),informacionArchivo.getRenglonesIgnorarFinal()));
		}
		imprime("regresaContenidoArchivoColumna>3>Validacion 3 - OK -> # de renglones: " + informacionArchivo.getTotalRenglonesArchivo());
		
		if (!ValidacionArchivoAbstract.isCorrectosParametrosLecturaDeRenglonInicioARenglonFinal(informacionArchivo)){
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"SEGMENT_USING_ROWS_ERROR")));
		}
		imprime("regresaContenidoArchivoColumna>4>Validacion 4 - OK");
	
		ResultadoVO resultado = new ResultadoVO(true);
		File archivo = new File(informacionArchivo.getPathNombreArchivo());
		DBFReader reader = null;
		InputStream inputStream = null;
		
		try {
			// The file is opened again here, independently of the header pass, so this method also
			// works when called on its own.
			inputStream = new FileInputStream(archivo);
		} catch (FileNotFoundException e){
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"FILE_NOT_FOUND"),
					informacionArchivo.getPathNombreArchivo(),informacionArchivo.getCodificacion().getCodificacion()));
		}
		try {
			// If the header cannot be parsed the stream is closed before throwing, and the
			// FILE_NOT_FOUND message is reused for this case.
			reader = new DBFReader(inputStream);
		} catch (DBFException e) {
			try {
				inputStream.close();
			} catch (IOException e1) {
				LOGGER.error("",e1);
			}
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"FILE_NOT_FOUND"),
					informacionArchivo.getPathNombreArchivo(),informacionArchivo.getCodificacion().getCodificacion()));
		}	

		
		ResultadoVO resultadoValoresPosicionColumna = null;
		List<List<Object>> contenidoArchivo = new ArrayList<List<Object>>();
		// One-based record number passed to the ignore and segment checks and to every row error
		// message.
		int numeroLinea= 1;
		// Counts failed records, not messages: a record with three invalid values adds 1 here but
		// three entries to lErrores.
		int contadorErrores=0;
		List<String> lErrores = new ArrayList<String>();
		Object[] rowObjects = null;
		// Built once from the positions assigned by encontrarRenglonColumnasObligatorias, so each
		// record is projected onto the declared columns only.
		Map<Integer,ColumnaObligatoriaVO> mapaColumnas = UtilDBF.regresaMapaColumnaPosicion(informacionArchivo);
		
		rowObjects = UtilDBF.getSiguienteLinea(informacionArchivo, numeroLinea, reader, inputStream);
		// The loop ends when getSiguienteLinea returns null.
		while(null!=rowObjects){
			// A record is kept only when it lies outside the ignored head and tail rows and also
			// inside the renglonInicio to renglonFinal segment; skipped records still advance
			// numeroLinea.
			if (ValidacionesArchivo.isRenglonNoIgnorable(numeroLinea,informacionArchivo.getRenglonesIgnorarInicio(),
					informacionArchivo.getRenglonesIgnorarFinal(),informacionArchivo.getTotalRenglonesArchivo())
					&& ValidacionesArchivo.isRenglonParteDelSegmentoPorRenglones(numeroLinea,
					informacionArchivo.getRenglonesIgnorarInicio(),informacionArchivo.getRenglonesIgnorarFinal(),
					informacionArchivo.getRenglonInicio(),informacionArchivo.getRenglonFinal(),informacionArchivo.getTotalRenglonesArchivo())){
				if (null!=rowObjects) {
					resultadoValoresPosicionColumna = UtilTransformacionDato.recuperarValoresPosicionColumnaDBF(mapaColumnas, rowObjects, numeroLinea);
					// A failing record is left out, but reading continues so that all record
					// errors are gathered in one pass.
					if (resultadoValoresPosicionColumna.isExitoso()){
						contenidoArchivo.add((List<Object>)resultadoValoresPosicionColumna.getObjectResult());
					}else{
						contadorErrores++;
						lErrores.addAll(resultadoValoresPosicionColumna.getListaErrores());
						for (String er: resultadoValoresPosicionColumna.getListaErrores()){
							imprime("regresaContenidoArchivoColumna>5>:"+er);
						}
					}	
				}else{
					if (!informacionArchivo.isPermitidoRenglonesEnBlanco()){
						contadorErrores++;
						lErrores.add(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ROW_IN_BLANK"),
								numeroLinea,informacionArchivo.getPathNombreArchivo()));
					}
				}
			}
			// Incremented before fetching so the number handed to getSiguienteLinea and to the
			// checks matches the record being read.
			++numeroLinea;
			rowObjects = UtilDBF.getSiguienteLinea(informacionArchivo, numeroLinea, reader, inputStream);
		}
		
		imprime("Errores encontrados: " + contadorErrores);
		
		
	    
	    try {
	    	// A failure while closing is only logged and does not change the result.
	    	inputStream.close();
	    } catch (IOException e) {
	    	LOGGER.error("",e);
	    }
	    
	    /*Agrega el resultado a la capa de informacion*/
	    if (contadorErrores>UtilTransformacionDato.regresaNumeroErroresTolerables(informacionArchivo)){
			imprime("Esta pasando aqui");
			resultado.setExitoso(false);
			resultado.setListaErrores(lErrores);
		}else{
			resultado.setObjectResult(contenidoArchivo);
		}
	    
		return resultado;

	}
	
	@Override
	public ResultadoVO encontrarRenglonColumnasObligatorias(InformacionArchivo informacionArchivo)
			throws LecturaException {
		imprime("encontrarRenglonColumnasObligatorias>0>Inicio.......");
		ResultadoVO resultado = new ResultadoVO(true);
		File archivo = new File(informacionArchivo.getPathNombreArchivo());
		InputStream inputStream;
		// Runs before the stream is opened and before any error message below, each of which reads
		// informacionArchivo.getCodificacion().
		verificaYAsignaCodificacionArchivo(informacionArchivo);		
		try {
			inputStream = new FileInputStream(archivo);
		} catch (FileNotFoundException e) {
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"FILE_NOT_FOUND"),
					informacionArchivo.getPathNombreArchivo(),informacionArchivo.getCodificacion().getCodificacion()));
		}
		
		DBFReader reader;
		try {
			reader = new DBFReader(inputStream);
		} catch (DBFException e) {
			try {
				inputStream.close();
			} catch (IOException e1) {
				LOGGER.error("",e1);
			}
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"FILE_NOT_FOUND"),
					informacionArchivo.getPathNombreArchivo(),informacionArchivo.getCodificacion().getCodificacion()));
		}
		int numberOfFields;
		try {
			// Field count comes from the DBF header, so this pass reads no records.
			numberOfFields = reader.getFieldCount();
		} catch (DBFException e) {
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"FILE_NOT_FOUND"),
					informacionArchivo.getPathNombreArchivo(),informacionArchivo.getCodificacion().getCodificacion()));
		}
		
		imprime("encontrarRenglonColumnasObligatorias>1>Numero de columnas: " + numberOfFields
				+ " numero de elementos Coluimnas obligatorias: " + informacionArchivo.getColumnas().size());
		
		
		// For example, five declared columns against a four-field file fail at once, and the
		// message carries both counts, before any names are compared.
		if (numberOfFields<informacionArchivo.getColumnas().size()){
			try {
				inputStream.close();
			} catch (IOException e1) {
				LOGGER.error("",e1);
			}
			resultado.setExitoso(false);
			resultado.setListaErrores(UtilArchivo.errorListaSencilla(String.format(RecuperaMensajes
					.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_TSYSTEM_ERR_NUMERO_COLS"),
					informacionArchivo.getColumnas().size(),numberOfFields)));
			return resultado;
		}
		
		/*
		 * Las columnas sin posicion declarada toman la posicion en que se encuentran en el archivo;
		 * las que tienen posicion deben estar en esa misma posicion.
		 * */
		List<ColumnaObligatoriaVO> columnasEncontradas = new ArrayList<ColumnaObligatoriaVO>();
		// One-based position that always equals i + 1, the scale used for declared positions.
		int posicionColumna=1;
		for (int i = 0; i < numberOfFields; i++) {
			DBFField field = null;
			try {
				field = reader.getField(i);
			} catch (DBFException e) {
				LOGGER.error("",e);
			}

			/*Reviso que el field que estoy revisando exista en la lista de objetos obligatorios*/
			ColumnaObligatoriaVO colObligatoria;
			Iterator<ColumnaObligatoriaVO> itrColObligatorias = informacionArchivo.getColumnas().iterator();
			while (itrColObligatorias.hasNext()) {
				colObligatoria = itrColObligatorias.next();
				// Names are compared without regard to case after both go through
				// comparaStringLowercase, so "NOMBRE" in the file matches a column declared as
				// "nombre".
				if (UtilArchivo.comparaStringLowercase(field.getName()).equalsIgnoreCase(UtilArchivo.comparaStringLowercase(colObligatoria.getNombre()))) {							
					// A column declared with null or 0 takes the field's position, e.g. found as
					// the third field it gets posicion 3; this change persists in
					// informacionArchivo and the later row map depends on it.
					if (null==colObligatoria.getPosicion() || 0==colObligatoria.getPosicion()) {
						colObligatoria.setPosicion(posicionColumna);
						columnasEncontradas.add(colObligatoria);
						imprime("encontrarRenglonColumnasObligatorias>2>" + colObligatoria.getNombre()+ " Posicion :  " + posicionColumna);
						
					} else if (colObligatoria.getPosicion()!=posicionColumna){
						try {
							inputStream.close();
						} catch (IOException e) {
							LOGGER.error("",e);
						}
						resultado.setExitoso(false);
						resultado.setListaErrores( UtilArchivo.errorListaSencilla("La columna -"+colObligatoria.getNombre()+"- deberia estar en la posicion -"+colObligatoria.getPosicion()+
								"- y en este archivo esta en la posicion:"+posicionColumna));
						return resultado;
					}else{
						/*
						 * Aqui quiere decir que esta en la misma posicion y ya se va a insertar*/
						columnasEncontradas.add(colObligatoria);
						
					}
					// Stops at the first declared column with this name, so each file field is
					// matched to at most one declared column.
					break;
				}
				
			}
			// Advances for every field, matched or not, so positions count all DBF fields and not
			// only the declared ones.
			posicionColumna++;
		}
		try {
			inputStream.close();
		} catch (IOException e) {
			LOGGER.error("",e);
		}
		
		/*Verifica que no haya columnas obligatorias repetidas o inexistentes*/
		ResultadoVO resVerificacionColumnas = UtilDBF.verificacionColumnasRepetidasOInexistentes(columnasEncontradas,informacionArchivo.getColumnas());
		if (!resVerificacionColumnas.isExitoso()){
			return resVerificacionColumnas;
		}
		
		imprime("encontrarRenglonColumnasObligatorias>END");
		return resultado;
	}

	@Override
	public void imprime(String msg) {
		// All progress messages from this class go to the debug level, so they appear only when
		// that level is enabled for this logger.
		LOGGER.debug(msg);
		
	}
	
	
	/*
	 * Metodos auxiliares para la clase
	 */
	
	/*
	 * Imprime en el log los valores y tipos de los primeros renglones del archivo
	 */
	public void checkLines(InformacionArchivo informacionArchivo) throws LecturaException{
		// Debug helper independent of getContenidoArchivo; it applies no column mapping and no
		// ignore or segment rules.
		File archivo = new File(informacionArchivo.getPathNombreArchivo());
		DBFReader reader = null;
		InputStream inputStream = null;
		
		try {
			inputStream = new FileInputStream(archivo);
		} catch (FileNotFoundException e1) {
			LOGGER.info("");
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"FILE_NOT_FOUND"),
					informacionArchivo.getPathNombreArchivo()));
		}
		try {
			reader = new DBFReader(inputStream);
		} catch (DBFException e) {
			LOGGER.info("");
		}		
		
		int numeroLinea= 1;
		int contadorErrores=0;
		Object[] rowObjects = null;
		
		imprime("-> "+informacionArchivo.getRenglonesIgnorarInicio());
		rowObjects = UtilDBF.getSiguienteLinea(informacionArchivo, numeroLinea, reader, inputStream);
		while(null!=rowObjects){
			imprime("numeroLinea: " + numeroLinea);
			for (int recorre=0;recorre<rowObjects.length;recorre++){
				// Logs each value with its runtime class so the Java types javadbf produces for
				// each field can be seen; a null value shows as null for both.
				imprime(rowObjects[recorre] + " -> " + (null == rowObjects[recorre] ? null : rowObjects[recorre].getClass()));
			}
			++numeroLinea;
			rowObjects = UtilDBF.getSiguienteLinea(informacionArchivo, numeroLinea, reader, inputStream);
			// Checked after the next record is fetched, so records 1 to 9 are logged and the loop
			// stops once numeroLinea reaches 10.
			if (numeroLinea==10){
				break;
			}
		}
		
		imprime("Errores encontrados: " + contadorErrores);
		
		
	    try {
	    	// The stream is closed when logging ends, and a failure to close is only logged.
	    	inputStream.close();
	    } catch (IOException e) {
	    	LOGGER.error("",e);
	    }
	}
}
