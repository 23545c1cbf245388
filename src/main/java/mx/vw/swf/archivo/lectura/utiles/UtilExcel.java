package mx.vw.swf.archivo.lectura.utiles;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.CellValue;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.util.IOUtils;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class UtilExcel {
	/**
	 * Objeto logger que escribe en el archivo log.
	 */
	private static final Logger LOGGER = Logger.getLogger(UtilExcel.class);
	/**
	 * Para imprimir la información del método.
	 */
	private static final boolean VISIBLE = false;

	/**
	 * Variable para indicar el máximo número de registros informativos para los
	 * diagnósticos.
	 */
	private static final int mensajesCortesiaError = 10;

	/**
	 * Obtiene el contenido de un renglón excel como una lista con el valor de
	 * cada una de sus celdas. Si no hay información del archivo o no hay
	 * renglón devuelve una lista vacía.
	 * 
	 * @param libro
	 *            que permite hacer operaciones voláticas sobre una matriz
	 *            excel.
	 * @param informacionArchivo
	 *            informacion para leer el archivo.
	 * @param linea
	 *            que se va a leer para devolver los tokens necesarios.
	 * @param numeroLineas
	 *            que se va a leer para devolver los tokens necesarios.
	 * @return la lista con los valores de las celdas del renglón, en otro caso
	 *         devuelve una lista vacía.
	 */

	public static List<String> regresaTokensRenglon(Workbook libro, InformacionArchivo informacionArchivo, Row linea,
			int numeroLineas) {
		// Returns the trimmed text of each cell up to the last one the row stores; a cell the row
		// does not store comes back empty, so list positions follow the real columns.
		Iterator<Cell> celdaIterador = null;
		Cell celda = null;

		// Número de columnas en el renglón
		int numColsEnRenglon = 0;
		// Número de columna en curso
		int columnaNumero = 0;

		List<String> resultado = new ArrayList<>();

		if ((null != informacionArchivo) && (null != linea)) {
			// getLastCellNum is one past the last cell index, or -1 for an empty row.
			numColsEnRenglon = linea.getLastCellNum();

			celdaIterador = linea.cellIterator();
			while (celdaIterador.hasNext()) {
				celda = celdaIterador.next();
				while (resultado.size() < celda.getColumnIndex()) {
					resultado.add("");
				}
				resultado.add(getValueCelda(libro, celda));

				// columnaNumero is never increased, so this break can only fire if getLastCellNum
				// returned -1.
				if (columnaNumero > numColsEnRenglon) {
					break;
				}
			}
		} else {
			// O no hay columnas definidas o no hay objeto línea, regresar cola
			// vacía
			resultado = new ArrayList<>();
		}

		return resultado;
	}

	/**
	 * Obtiene el valor de una celda completa estyle, fue necesario el libro
	 * porque se usará un helper para crear un evaluador de fórmula.
	 * 
	 * @param libro
	 *            que permite hacer operaciones voláticas sobre una matriz
	 *            excel.
	 * @param celda
	 *            a ser evaludada y a partir de la cual se recogerá el valor.
	 * @return regresa el contenido en forma de cadena de la celda proporcionada
	 *         por el parámetro, sin espacios al inicio ni al final.
	 */
	public static String getValueCelda(Workbook libro, Cell celda) {
		CellType tipoCelda = null;
		String resultado = "";

		// Se obtiene el tipo de celda
		tipoCelda = celda.getCellTypeEnum();

		// A formula cell is evaluated so that its computed value is returned, not the formula
		// text; if evaluation fails, the cell's toString is used instead.
		if (tipoCelda == CellType.FORMULA) {

			// Se manda a bloque try catch porque el formulario
			// en ocasiones puede no tener
			// la misma estructura de columnas o no completa entre diferentes
			// ambientes

			try {
				// Luego debe colocarse el evaluate sobre formulaEvaluator para
				// forzar el llenado del valor
				FormulaEvaluator formulaEvaluator = libro.getCreationHelper().createFormulaEvaluator();

				// Evalúa la fórmula y se recupera el valor obtenido; un texto se toma sin comillas
				CellValue valorFormula = formulaEvaluator.evaluate(celda);
				resultado = CellType.STRING == valorFormula.getCellTypeEnum() ? valorFormula.getStringValue() : valorFormula.formatAsString();

			} catch (Exception e) {
				// Es más efectivo recuperar
				// la información como caso default cuando hay problemas
				resultado = getStringCellValue(celda);
			}
		} else {
			// Recuperación a prueba de excepciones graves.
			resultado = getStringCellValue(celda);

		}

		// Trimming happens on every path, so a cell holding only spaces comes back empty.
		resultado = resultado.trim();

		return resultado;
	}

	/**
	 * Metodo para obtener el tipo de dato de la celda sin fromulas
	 * 
	 * @param celda
	 *            que será analizada para obtener su valor
	 * @return Metodo para obtener el tipo de dato de la celda sin fromulas
	 *         incluyendo los números
	 */
	public static String getStringCellValue(Cell celda) {
		try {
			// "NA" comes back only if toString throws; callers cannot tell it apart from a cell
			// that really says NA.
			return celda.toString();
		} catch (Exception e) {
			return "NA";
		}
	}

	/**
	 * Método que verifica que todos los nombres de las columnas obligatorias
	 * se encuentren entre los tokens recuperados por el método
	 * regresaTokensRenglon
	 * 
	 * @param tokens
	 *            son las columnas de la tabla excel recuperadas.
	 * @param informacionArchivo
	 *            es el objeto con los datos necesarios del archivo a evaluar.
	 * @param numeroLinea
	 *            que en este contexto es el número de renglón analizado.
	 * @return true si todas las columnas se encuentran en el renglón, en caso
	 *         contrario false.
	 */
	public static boolean isTodosLosNombresDeColumnasEnElRenglonTitulo(List<String> tokens,
			InformacionArchivo informacionArchivo, int numeroLinea) {

		for (ColumnaObligatoriaVO columna : informacionArchivo.getColumnas()) {
			// Header tokens are already trimmed, so the required name is trimmed too; the match
			// stays case-sensitive.
			if (!tokens.contains(columna.getNombre().trim())) {
				// Only the first few lines (up to mensajesCortesiaError) log the missing-column
				// message, so searching for the header row does not flood the log.
				if (numeroLinea < UtilExcel.mensajesCortesiaError) {
					// Numero de registros aleer permite ver mensajes de mal
					// formato en la cabecera del layout
					LOGGER.info(String.format(
							RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "COL_NOT_FOUND_VIEW"),
							columna.getNombre().trim(), numeroLinea, tokens));
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * Método que asigna la posición únicamente a las columnas obligatorias de
	 * acuerdo a la posición que se haya encontrado en el primer renglón leído
	 * para el archivo excel.
	 * 
	 * @param tokens
	 *            son las columnas de la tabla excel recuperadas.
	 * @param informacionArchivo
	 *            es el objeto con los datos necesarios del archivo a evaluar.
	 */
	public static void asignarPosicionColumnasEnArchivo(InformacionArchivo informacionArchivo, List<String> tokens) {
		// Positions are 1-based and follow the order of the header tokens, skipped blank cells
		// included.
		int posicionEnArchivo = 1;

		// Recorre las columnas obligatorias para asignarle sus posiciones
		for (String columna : tokens) {
			asignarPosicionAColumnasObligatoria(columna, posicionEnArchivo, informacionArchivo);
			posicionEnArchivo++;
		}

		return;
	}

	/**
	 * Método que recibe el nombre de la columna y la posición en el archivo,
	 * busca entre las columnas obligatorias para asignarle su posición
	 * detectada.
	 * 
	 * @param nombreColumnaArchivo
	 *            Nombre de la columna en el archivo a buscar entre las
	 *            obligatorias.
	 * @param posicionEnArchivo
	 *            Posición en el archivo obtenida en el primer renglón leído con
	 *            el nombre definido
	 * @param informacionArchivo
	 *            Información global requerida para leer el archivo.
	 */
	public static void asignarPosicionAColumnasObligatoria(String nombreColumnaArchivo, int posicionEnArchivo,
			InformacionArchivo informacionArchivo) {
		// Busca entre las columnas obligatorias para asignarl la posición.
		for (ColumnaObligatoriaVO columna : informacionArchivo.getColumnas()) {
			// The required name is trimmed, as in the header check; header tokens are already
			// trimmed.
			if (columna.getNombre().trim().equals(nombreColumnaArchivo)) {
				columna.setPosicion(posicionEnArchivo);
				// Only the first column with a matching name gets the position; an unmatched token
				// leaves every position unchanged.
				break;
			}
		}
		return;
	}

	/**
	 * Método que regresa el objeto libro excel, ya sea tipo XLS o XLSX según
	 * lea el formato.
	 * 
	 * @param informacionArchivo
	 *            contenedor de la información del proceso batch para un
	 *            archivopara.
	 * @return resultado de la operación que contiene un objeto de la clase
	 *         Workbook, para su posterior lectura y recuperación de la
	 *         información en el archivo.
	 */
	public static ResultadoVO getObjetoLibroExcel(InformacionArchivo informacionArchivo) {
		// Objeto de Resultado de la operación que se returnará
		ResultadoVO resultado = new ResultadoVO(true);

		// Método que regula la impresión de errores
		String nombreMetodo = "getObjetoLibroExcel";

		List<String> errores = new ArrayList<>();

		imprime(nombreMetodo, 1, "Inicio..............................");

		// Objeto tipo libro excel que se va a retornarrar
		Workbook libro = null;

		File archivo = new File(informacionArchivo.getPathNombreArchivo());
		FileInputStream streamArchivoExcel = null;
		try {
			// On every error path the workbook is not returned; on success the caller owns the
			// workbook, and the stream is not closed here.
			streamArchivoExcel = new FileInputStream(archivo);
		} catch (Exception e) {
			resultado.setExitoso(false);
			errores.add(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "FILE_NOT_FOUND"),
					informacionArchivo.getPathNombreArchivo(), informacionArchivo.getCodificacion().getCodificacion()));
			resultado.setListaErrores(errores);
			return resultado;
		}

		// Se usan las clases necesarias en función de la extensión del archivo
		if (Util.regresaExtensionArchivo(UtilArchivo.regresaArchivo(informacionArchivo.getPathNombreArchivo()))
				.toLowerCase().endsWith("xlsx")) {
			try {
				libro = new XSSFWorkbook(streamArchivoExcel);
			} catch (Exception e) {
				IOUtils.closeQuietly(streamArchivoExcel);
				resultado.setExitoso(false);
				errores.add(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "FILE_NOT_FOUND"),
						informacionArchivo.getPathNombreArchivo(),
						informacionArchivo.getCodificacion().getCodificacion()));
				resultado.setListaErrores(errores);
				return resultado;
			}
		} else if (Util.regresaExtensionArchivo(UtilArchivo.regresaArchivo(informacionArchivo.getPathNombreArchivo()))
				.toLowerCase().endsWith("xls")) {
			try {
				// HSSF reads only the older binary format; an xlsx file renamed to .xls fails here
				// and is reported as FILE_NOT_FOUND.
				libro = new HSSFWorkbook(streamArchivoExcel);
			} catch (Exception e1) {
				IOUtils.closeQuietly(streamArchivoExcel);
				resultado.setExitoso(false);
				errores.add(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "FILE_NOT_FOUND"),
						informacionArchivo.getPathNombreArchivo(),
						informacionArchivo.getCodificacion().getCodificacion()));
				resultado.setListaErrores(errores);
				return resultado;
			}
		} else {
			IOUtils.closeQuietly(streamArchivoExcel);
			resultado.setExitoso(false);
			errores.add(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "EXCEL_SIN_EXTENSION_VALIDA")));
			resultado.setListaErrores(errores);
			return resultado;

		}

		resultado.setObjectResult(libro);
		return resultado;
	}

	/**
	 * Método que determina el número de páginas a recuperar de un archivo excel
	 * en función de lo que lea de su archivo de propiedades y del numero de
	 * página que se esté leyendo.
	 * 
	 * @param numeroLimiteInformacionArchivo
	 *            indica el numero máximo de página o un numero menor a las
	 *            páginas totales.
	 * @param paginasArchivo
	 *            indica las páginas que tiene el archivo.
	 * @return el número de página que se va a procesar.
	 */
	public static int getLimiteArchivoPaginas(int numeroLimiteInformacionArchivo, int paginasArchivo) {
		int resultado = 0;

		// Si no hay límite, vienen todas las páginas
		if (0 != numeroLimiteInformacionArchivo) {
			if (numeroLimiteInformacionArchivo < paginasArchivo) {
				resultado = numeroLimiteInformacionArchivo;
			} else {
				resultado = paginasArchivo;
			}
		} else {
			resultado = paginasArchivo;
		}
		return resultado;
	}

	/**
	 * Imprime en la consola si se ha declarado la constante privada VISIBLE en
	 * verdadero.
	 * 
	 * @param nombreMetodo
	 *            Nombre del método que manda imprimir.
	 * @param numero
	 *            Número de la impresión en el método.
	 * @param msg
	 *            Mensaje a imprimir
	 */
	public static void imprime(String nombreMetodo, int numero, String msg) {
		if (VISIBLE) {
			System.out.println("[" + nombreMetodo + "]-" + numero + " <" + msg + ">");
		}
	}

	/**
	 * Método que recibe el renglón de la tabla excel ordenados de forma
	 * ascendente, de izquierda a derecha. La recorre y evalúa si todos sus
	 * elementos tienen cadena vacía o nula.
	 * 
	 * @param renglonExcel
	 *            Elementos a recorrer de izquierda a derecha hasta encontrar un
	 *            valor.
	 * @return true si ningún elemento tiene valor, en caso contrario false.
	 */
	public static boolean isRenglonExcelVacio(List<String> renglonExcel) {
		boolean resultado = true;

		for (String celda : renglonExcel) {
			// Returns false as soon as one cell holds a value, so only a row whose cells are all
			// empty, or a row with no cells, is empty.
			if (!Util.isCadenaNulaOVacia(celda)) {
				resultado = false;
				break;
			}
		}

		return resultado;
	}

}
