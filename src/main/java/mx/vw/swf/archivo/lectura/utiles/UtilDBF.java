package mx.vw.swf.archivo.lectura.utiles;

import com.linuxense.javadbf.DBFException;
import com.linuxense.javadbf.DBFReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.errores.LecturaException;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionArchivoAbstract;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

public class UtilDBF  {
	/**
	 * Define la visibilidad del método
	 */
	static final boolean VISIBLE = true;
	/**
	 * Objeto logger que escribe en el archivo log.
	 */
	static final Logger LOGGER = Logger.getLogger(UtilDBF.class);
	/**
	 * Recupera el siguiente registro del archivo DBF; regresa null cuando ya no hay registros.
	 * Si falla la lectura se cierra el stream y se lanza una excepción.
	 */
	public static Object[] getSiguienteLinea(InformacionArchivo informacionArchivo,int numeroLinea,DBFReader reader,InputStream inputStream) throws LecturaException {
		Object[] rowObjects = null;

		try {
			// nextRecord() returns null once the records run out, and the counting loop treats
			// that null as end of file; any read error is turned into a LecturaException instead.
			rowObjects = reader.nextRecord();
			return rowObjects;
		} catch (DBFException e) {
			// The stream is closed before the exception leaves, because the caller never reaches
			// its own close once the read has failed.
			try {
				inputStream.close();
			} catch (IOException e1) {
				LOGGER.error("",e1);
				// A close failure replaces the read error, so the message then reports the close
				// and not the failed line.
				throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ERROR_INPUTSTREAM_CLOSE"),informacionArchivo.getPathNombreArchivo(),informacionArchivo.getFormaLectura().getFormaLectura(),numeroLinea));
			}
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"READ_LINE_ERROR"),informacionArchivo.getPathNombreArchivo(),informacionArchivo.getFormaLectura().getFormaLectura(),numeroLinea));			
		}		
	}
	
	/**
	 * Método que verifica si se leyeron todas las columnas obligatorias del archivo.
	 * @param columnasEncontradas Columnas recuperadas del archivo.
	 * @param columnasObligatorias Columnas que el archivo debe contener.
	 * @return resultado Información sobre el resultado del método.
	 */
	public static ResultadoVO verificacionColumnasRepetidasOInexistentes(List<ColumnaObligatoriaVO> columnasEncontradas,List<ColumnaObligatoriaVO> columnasObligatorias) {
		// The result starts as successful and is only switched off when a problem is found, so an
		// empty pair of lists passes.
		ResultadoVO resultado = new ResultadoVO();
		resultado.setExitoso(true);
		// Listado para tener todos los errores separados 
		List<String> lErrores = new ArrayList<String>();
		int numProblemas = 0;
		
		// Si las cantidades de columnas coinciden.
		if (columnasEncontradas.size() == columnasObligatorias.size()) {
			// Se busca que todas las columnas obligatorias se encuentren en el archivo.
			ResultadoVO resultadoColumnasFaltantes = UtilColumnas.buscarColumnasFaltantes(columnasObligatorias, columnasEncontradas);
			if (!resultadoColumnasFaltantes.isExitoso()) {
				numProblemas++;
				lErrores.addAll(resultadoColumnasFaltantes.getListaErrores());
			}
			
			// Se buscan columnas repetidas.
			resultadoColumnasFaltantes = UtilColumnas.regresaColumnasRepetidas(columnasEncontradas);
			if (!resultadoColumnasFaltantes.isExitoso()) {
				lErrores.addAll(resultadoColumnasFaltantes.getListaErrores());
				numProblemas++;
			}
			
			if (numProblemas > 0) {
				resultado.setExitoso(false);
				resultado.setListaErrores(lErrores);
				return resultado;
			} else {
				return resultado;
			}
		} else {
			// When the sizes differ, missing columns are reported first; only if none are missing
			// does the size mismatch itself become the error, as with extra columns.
			ResultadoVO resultadoColumnasFaltantes = UtilColumnas.buscarColumnasFaltantes(columnasObligatorias, columnasEncontradas);
			if (!resultadoColumnasFaltantes.isExitoso()) {
				resultado.setListaErrores(resultadoColumnasFaltantes.getListaErrores());
			} else {
				//-------------------------------------------------------------------------------
				// No todas las columnas definidas se recuperaron del archivo, no coinciden los
				// tamaños, lanza error
				//-------------------------------------------------------------------------------
				resultado.setListaErrores(Util.errorListaSencilla(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ERROR_COLSIZE_OBLIGA_RECUPERADAS_DIF"), columnasObligatorias.size(), columnasEncontradas.size())));
			}
			resultado.setExitoso(false);	
		}
		
		return resultado;
	}

	/**
	 * Método recuperar el mapa de posición de la columna y su nombre obligatorio.
	 * @return Mapa con el nombre de la columna y su número de posición obligatorio.
	 */
	public static Map<Integer, ColumnaObligatoriaVO> regresaMapaColumnaPosicion(InformacionArchivo informacionArchivo) {
		// Positions are the map keys, so two columns with the same position leave only the last
		// one in the map.
		Map<Integer, ColumnaObligatoriaVO> mapaInformacionColumna = new HashMap<Integer, ColumnaObligatoriaVO>();
		
		for (ColumnaObligatoriaVO infoColumna : informacionArchivo.getColumnas()) {
			mapaInformacionColumna.put(infoColumna.getPosicion(), infoColumna);
		}

		return mapaInformacionColumna;
	}
	
	
 
	/**
	 * Cuenta los renglones de un archivo DBF.
	 * La implementación está hecha para leer todos los renglones del archivo y no cargarlos a la memoria
	 * 
	 * @param informacionArchivo, estructura con los valores obligatorios para leer un archivo.
	 * @return numero de renglones del archivo.
	 * @throws LecturaException, si un error se muestra en la carga de renglones o en la lectura del archivo.
	 */
	public static Integer regresaNumeroRenglones(InformacionArchivo informacionArchivo) throws LecturaException {
		
		
		// The stream opened here is closed after a full pass, by getSiguienteLinea on a read
		// error, or below when DBFReader construction fails.
		File archivo = new File(informacionArchivo.getPathNombreArchivo());
		InputStream inputStream;
		try {
			inputStream = new FileInputStream(archivo);
		} catch (FileNotFoundException e) {
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"FILE_NOT_FOUND_DBF"),informacionArchivo.getPathNombreArchivo()));
		}
		DBFReader reader;
		try {
			reader = new DBFReader(inputStream);
		} catch (DBFException e1) {
			try {
				inputStream.close();
			} catch (IOException e) {
				LOGGER.error("",e);
			}
			throw new LecturaException(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"FILE_NOT_FOUND"),informacionArchivo.getPathNombreArchivo()));
		}


		// Número de línea que se está leyendo, absoluto de todos los archivos
		int numeroLinea = 1;
		
		// Contador de renglones que se llevan leidos de manera lógica
		int cuentaRenglones = 0;
		
		// Línea del renglón leído
		
		Object[] rowObjects = null;
		

		// Mientras haya record en el archivo DBF se obtiene y recorre
		rowObjects = getSiguienteLinea(informacionArchivo,numeroLinea,reader,inputStream);

		// Every record is read and then dropped, so memory stays flat however large the file is.
		while(null != rowObjects) {
			
			cuentaRenglones++;
			
			// Continua con el siguiente renglón.
			rowObjects = getSiguienteLinea(informacionArchivo,++numeroLinea,reader, inputStream);			
		}

		// A close failure at this point is only logged, because the count is already complete and
		// is still returned.
		try {
			inputStream.close();
		} catch (IOException e) {
			LOGGER.error("",e);
		}

		return cuentaRenglones;
	}

	/**
	 * Verifica que los renglones a ignorar al inicio y al final del archivo sean consistentes
	 * con el total de renglones del archivo.
	 * 
	 * @param informacionArchivo Contiene la información del archivo a procesar.
	 * @return true si los renglones ignorables son correctos, false en caso contrario.
	 */
	public static boolean isCorrectoRenglonesIgnorables(InformacionArchivo informacionArchivo) {
		// Null ignore values must become zero before the checks below, since those checks compare
		// and unbox them.
		UtilArchivo.asignarValorCeroAValoresNulosEnRenglonesIgnorables(informacionArchivo);
		// The order matters: "nothing to ignore" passes even on an empty file, and only after that
		// are negative values and an empty file rejected.
		if (ValidacionArchivoAbstract.isAmbosRenglonesIgnorablesIgualeACero(informacionArchivo)) {
			imprime("Caso 1: renglonIgnorableInicio = 0, renglonIgnorableFinal = 0 ");
			return true;
		}
		if (ValidacionArchivoAbstract.isAlgunValorRenglonIgnorableNegativo(informacionArchivo)) {
			imprime("Caso 2: renglonIgnorableInicio < 0 o renglonIgnorableFinal < 0 ");
			return false;
		}
		if (!ValidacionArchivoAbstract.isDiferenteACeroElTotalTotalDeLineas(informacionArchivo)) {
			imprime("Caso 3: No hay renglones en el archivo, no tiene caso ignorar renglones ");
			return false;
		}
		if (!isCorrectoParametrosRenglonesIgnorables(informacionArchivo)) {
			return false;
		}
		return true;
	}

	/**
	 * Calcula el primer y último renglón a leer y verifica que estén dentro del total de renglones del archivo.
	 */
	private static boolean isCorrectoParametrosRenglonesIgnorables(InformacionArchivo informacionArchivo) {
		int newFinal = 0;
		int newInicio = 0;
		// With 100 rows, ignoring 2 at the start and 3 at the end gives a first row of 3 and a
		// last row of 97, both 1-based and inclusive.
		newInicio = informacionArchivo.getRenglonesIgnorarInicio().intValue() + 1;
		newFinal = informacionArchivo.getTotalRenglonesArchivo().intValue()
				- informacionArchivo.getRenglonesIgnorarFinal().intValue();
		if (ValidacionArchivoAbstract.isNewInicioMayorQueTotalRenglonesFisicos(informacionArchivo, newInicio)) {
			imprime("Caso 4: newInicion (" + newInicio + ") > (" + informacionArchivo.getTotalRenglonesArchivo()
					+ ") Total de Renglones");
			return false;
		}
		if (ValidacionArchivoAbstract.isNewFinalMayorQueTotalDeRenglones(informacionArchivo, newFinal)) {
			imprime("Caso5: newFinal (" + newFinal + ") > (" + informacionArchivo.getTotalRenglonesArchivo()
					+ ") Total de renglones");
			return false;
		}
		// An inicio greater than final means the ignored rows overlap; with 5 rows, ignoring 3 at
		// each end gives 4 > 2.
		if (ValidacionArchivoAbstract.isMayorElNumeroInicioQueElNumeroFinalIgnorable(newInicio, newFinal)) {
			imprime("Caso 6: newInicion (" + newInicio + ") > (" + newFinal + ") newFinal");
			return false;
		}
		return true;
	}

	/**
	 * Unlike the other utilities, this logs without checking VISIBLE.
	 */
	public static void imprime(String msg) {
		LOGGER.info(msg);
	}
}
