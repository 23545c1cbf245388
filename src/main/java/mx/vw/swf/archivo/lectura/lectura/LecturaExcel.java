package mx.vw.swf.archivo.lectura.lectura;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mx.vw.swf.archivo.lectura.abstracts.LecturaAbstracta;
import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.enums.ExtensionCarga;
import mx.vw.swf.archivo.lectura.errores.LecturaException;
import mx.vw.swf.archivo.lectura.transformacion.Transformacion;
import mx.vw.swf.archivo.lectura.utiles.UtilExcel;
import mx.vw.swf.archivo.lectura.utiles.UtilTransformacionDato;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionColumna;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionExcel;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionesArchivo;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * <p>
 * <i>Clase para el manejo de las lecturas de archivos en excel</i>
 * </p>
 */
public class LecturaExcel extends LecturaAbstracta {

	private static final Logger LOGGER = Logger.getLogger(LecturaExcel.class);

	/** LOGGER IMPRESION - CONFIGURACION ADICIONAL **/
	private static final boolean VISIBLE = false;
	private String nombreMetodo = "";
	private boolean isTest = true;

	public ResultadoVO getContenidoArchivo(InformacionArchivo informacionArchivo, Object objetoTransformacion)
			throws LecturaException {

		ResultadoVO resultado = new ResultadoVO(true);

		// The checks run in order: file existence, then extension (xlsx or xls), then configured
		// columns. The first failure throws, so later checks assume the earlier ones passed.
		if (!ValidacionesArchivo.isArchivo(informacionArchivo)) {
			throw new LecturaException(String.format(
					RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "FILE_NOT_FOUND"),
					informacionArchivo.getPathNombreArchivo()));
		}

		if (!ValidacionesArchivo.isExtensionesValidas(informacionArchivo,
				new ArrayList<String>(Arrays.asList(ExtensionCarga.XLSX.getExtension(),
						ExtensionCarga.XLS.getExtension())))) {
			throw new LecturaException(String.format(
					RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "INVALID_EXTENSION"),
					informacionArchivo.getPathNombreArchivo()));
		}

		if (!ValidacionesArchivo.tieneColumnasDefinidas(informacionArchivo.getColumnas())) {
			throw new LecturaException(String.format(
					RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "UNDEFINED_COLUMNS"),
					informacionArchivo.getPathNombreArchivo()));
		}

		// A failed read is returned as an unsuccessful result carrying its errors rather than as
		// an exception. The cast below relies on a successful read holding a list of row lists.
		ResultadoVO resultadoContenidoArchivo = regresaContenidoArchivo(informacionArchivo);
		if (!resultadoContenidoArchivo.isExitoso()) {
			resultado.setExitoso(false);
			resultado.setListaErrores(resultadoContenidoArchivo.getListaErrores());
			return resultado;
		}

		return regresaContenidoArchivoEnObjetos(informacionArchivo,
				(List<List<Object>>) resultadoContenidoArchivo.getObjectResult(), objetoTransformacion);
	}

	@Override
	public ResultadoVO regresaContenidoArchivoEnObjetos(InformacionArchivo informacionArchivo,
			List<List<Object>> contenidoArchivo, Object objetoTransformacion) {
		ResultadoVO resultadoVO = new ResultadoVO(true);
		// With no transformation object, the raw row lists are returned unchanged as the result.
		if (null == objetoTransformacion) {
			resultadoVO.setObjectResult(contenidoArchivo);
			return resultadoVO;
		} else {
			Transformacion transformacion = new Transformacion();
			ResultadoVO resTransformacion = null;
			// Column positions are assigned for transformation before transformarObjeto runs,
			// since it reads them from the configured columns.
			UtilTransformacionDato.asignarPosicionTransformacionCSV(informacionArchivo);

			// Any exception from the transformation is logged and swallowed. The null result below
			// is what signals it to the caller.
			try {
				resTransformacion = transformacion.transformarObjeto(informacionArchivo.getColumnas(), contenidoArchivo,
						objetoTransformacion);
			} catch (Exception e) {
				LOGGER.info(
						String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "TRANS_ERROR_OBJECT"),
								objetoTransformacion.getClass().toString()), e);
			}

			// resTransformacion is only null when transformarObjeto threw, because it starts as
			// null and is assigned only inside the try.
			if (null == resTransformacion) {
				// la transformacion fallo con excepcion
				resultadoVO.setExitoso(false);
				resultadoVO.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(
						RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "TRANS_ERROR_OBJECT"),
						objetoTransformacion.getClass().toString()))));
			} else if (!resTransformacion.isExitoso()) {
				resultadoVO.setExitoso(false);
				resultadoVO.setListaErrores(resTransformacion.getListaErrores());
			} else {
				resultadoVO.setObjectResult(resTransformacion.getObjectResult());
			}
			return resultadoVO;
		}
	}

	private ResultadoVO regresaContenidoArchivo(InformacionArchivo informacionArchivo) throws LecturaException {
		ResultadoVO resultadoContenidoArchivo = null;
		// Only COLUMNA reading is implemented for Excel. Every other mode returns a failed result
		// with READING_TYPE_NOT_FOUND instead of throwing.
		switch (informacionArchivo.getFormaLectura()) {
		case COLUMNA:
			resultadoContenidoArchivo = regresaContenidoArchivoColumnaExcel(informacionArchivo);
			break;
		case POSICIONAL:
			// These branches build a failed result, so regresaContenidoArchivo never returns null.
			resultadoContenidoArchivo = new ResultadoVO(false);
			resultadoContenidoArchivo.setExitoso(false);
			resultadoContenidoArchivo.setListaErrores(new ArrayList<String>(Arrays.asList(RecuperaMensajes
					.regresaMensaje(ArchivoMensaje.ARCHIVO, "READING_TYPE_NOT_FOUND"))));
			break;
		case SEGMENTO:
			resultadoContenidoArchivo = new ResultadoVO(false);
			resultadoContenidoArchivo.setExitoso(false);
			resultadoContenidoArchivo.setListaErrores(new ArrayList<String>(Arrays.asList(RecuperaMensajes
					.regresaMensaje(ArchivoMensaje.ARCHIVO, "READING_TYPE_NOT_FOUND"))));
			break;
		default:
			resultadoContenidoArchivo = new ResultadoVO(false);
			resultadoContenidoArchivo.setExitoso(false);
			resultadoContenidoArchivo.setListaErrores(new ArrayList<String>(Arrays.asList(RecuperaMensajes
					.regresaMensaje(ArchivoMensaje.ARCHIVO, "READING_TYPE_NOT_FOUND"))));
			break;
		}
		return resultadoContenidoArchivo;
	}

	/**
	 * Se extrae el contenido de un archivo Excel con las columnas en el mismo
	 * renglon, poniendo un limite en la cantidad de paginas a manejar
	 * 
	 * @param informacionArchivo
	 * @return
	 * @throws LecturaException
	 */
	public ResultadoVO regresaContenidoArchivoColumnaExcel(InformacionArchivo informacionArchivo)
			throws LecturaException {

		// The header search must succeed first. It sets the ignore offset and column positions
		// that the content read depends on.
		ResultadoVO resultadoGetColumnas = encontrarRenglonColumnasObligatorias(informacionArchivo);
		if(!resultadoGetColumnas.isExitoso()) {
			return resultadoGetColumnas;
		}
		
		return regresaContenidoArchivoExcelColumnas(informacionArchivo);
	}
	
	public ResultadoVO regresaContenidoArchivoPosicionExcel(InformacionArchivo informacionArchivo)
			throws LecturaException {
		return null;
	}
 
	
	/**
	 * Se localiza el renglon donde estan los encabezados de todas las columnas
	 * configuradas para el archivo
	 * 
	 * 
	 * @param informacionArchivo
	 * @return
	 * @throws LecturaException
	 */
	@Override
	public ResultadoVO encontrarRenglonColumnasObligatorias(InformacionArchivo informacionArchivo) throws LecturaException {
		nombreMetodo = "encontrarRenglonColumnasObligatorias";
		imprime(nombreMetodo, 1, "Inicio...........");

		ResultadoVO resultado = new ResultadoVO(true);
		ResultadoVO objetoAuxResult = new ResultadoVO(false);

		boolean isRenglonBuscado = false;
		boolean isColumnaRepetida = false;

		List<String> lErrores = new ArrayList<>();
		List<String> columnasEncabezado = new ArrayList<>();
		String error = "";
		int limiteArchivo = 0;
		int numeroLinea = 0;

		Map<Integer, List<String>> encabezadosLibro = new HashMap<>();
		List<Integer> posColsTitulosHojas = new ArrayList<>();// si la validaciòn se satisface todos los titulos deberian
																// estar en el mismo renglon
		Sheet hoja = null;
		Iterator<Row> rowIterador = null;
		Row linea = null;
		/* Se verifica y asigna CODIFICACION de LECTURA */
		verificaYAsignaCodificacionArchivo(informacionArchivo);

		imprime(nombreMetodo, 2, "Se va a generar el objeto depende de la extension");
		objetoAuxResult = UtilExcel.getObjetoLibroExcel(informacionArchivo);

		if (!objetoAuxResult.isExitoso()) {
			// Only the first error from opening the workbook is thrown; the rest are discarded.
			throw new LecturaException(objetoAuxResult.getListaErrores().get(0));
		}

		Workbook libro = (Workbook) objetoAuxResult.getObjectResult();

		imprime(nombreMetodo, 3, "Se genero el objeto:<" + libro.getClass() + ">");
		imprime(nombreMetodo, 4, "Numero de paginas:<" + libro.getNumberOfSheets() + ">");
		// Se obtiene el limite de hojas a leer
		limiteArchivo = UtilExcel.getLimiteArchivoPaginas(informacionArchivo.getNumeroPaginasExcel(),
				libro.getNumberOfSheets());
		imprime(nombreMetodo, 5, "Limite en hojas:<" + limiteArchivo + ">");
		/* Verifica si tiene hojas el libro */
		if (libro.getNumberOfSheets() >= 1) {

			/* Se recorre hoja por hoja */
			for (int hojaNumero = 0; hojaNumero < limiteArchivo; hojaNumero++) {

				// Para cada hoja inicia la lìnea nuevamente - es una renglon del archivo
				numeroLinea = 1;
				hoja = libro.getSheetAt(hojaNumero);
				rowIterador = hoja.iterator();

				imprime(nombreMetodo, 6, "Numero de renglones:<" + hoja.getPhysicalNumberOfRows() + ">");

				isRenglonBuscado = false;
				while (rowIterador.hasNext()) {
					// Rows rejected here advance both numeroLinea and rowIterador, so the next
					// check reads the next physical row.
					if (!ValidacionesArchivo.isRenglonNoIgnorable(numeroLinea, informacionArchivo.getRenglonesIgnorarInicio(), informacionArchivo.getRenglonesIgnorarFinal(), hoja.getPhysicalNumberOfRows())
							|| !ValidacionesArchivo.isRenglonParteDelSegmentoPorRenglones(numeroLinea, informacionArchivo.getRenglonesIgnorarInicio(),informacionArchivo.getRenglonesIgnorarFinal(),
									informacionArchivo.getRenglonInicio(), informacionArchivo.getRenglonFinal(), hoja.getPhysicalNumberOfRows()) ){
						rowIterador.next();
						numeroLinea++;
						continue;
					}
					linea = rowIterador.next();

					imprime(nombreMetodo, 7, "Line con :<" + linea.getLastCellNum() + "> columnas");
					imprime(nombreMetodo, 8, "numero de renglon:<" + linea.getRowNum() + ">");
					
					columnasEncabezado = UtilExcel.regresaTokensRenglon(libro, informacionArchivo, linea, linea.getRowNum());
					// Rows that do not contain every configured column name are not header
					// candidates. The search moves on to the next row.
					if (!(UtilExcel.isTodosLosNombresDeColumnasEnElRenglonTitulo(columnasEncabezado, informacionArchivo, linea.getRowNum()))) {
						numeroLinea++;
						continue;
					}

					// Se mete a un mapa para tener todos los renglones titulos por hoja
					encabezadosLibro.put(hojaNumero, columnasEncabezado);
					posColsTitulosHojas.add(linea.getRowNum());

					// se rompe el ciclo cuando se encuentra el titulo para todas las columnas
					// configuradas
					isRenglonBuscado = true;
					// Only the first matching row per sheet is taken as the header.
					break;
				}
				// se espera un titulo en cada paginas
				imprime(nombreMetodo, 9, "Finaliza hoja:<" + hojaNumero + ">");
				// Reading stops at the first sheet without a header row. error keeps that sheet's
				// number, counted from 1, for the message.
				if (!isRenglonBuscado) {
					imprime(nombreMetodo, 10, "No se le encontro encabezado a la pagina:<" + hojaNumero +">");
					error = String.valueOf(hojaNumero + 1);
					break;
				}

				// una SOLA validacion por pagina/hoja sobre si tienen columnas repetidas
				objetoAuxResult = ValidacionExcel.isColumnasRepetidasEnElRenglonTitulo(columnasEncabezado, hojaNumero);
				if (!objetoAuxResult.isExitoso()) {
					imprime(nombreMetodo, 11, "Repetidos en :<" + hojaNumero +">");
					isColumnaRepetida = true;
					// objetoAuxResult keeps the duplicate-column errors so they can be returned
					// below.
					break;
				}
			}
			imprime(nombreMetodo, 12, "Inicia las validaciones!!!!");
			// Validaciones
			// 1.- Si se encontro el encabezado
			if (!isRenglonBuscado) {
				// mandamos la hoja que no se le encontrò el renglon
				imprime(nombreMetodo, 13, "No esta el encabezado");
				resultado.setExitoso(false);
				resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(
						RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "EXCEL_PAGINA_SIN_ENCABEZADO"),
						error))));
				return resultado;
			}

			// 2.- Columnas repetidas
			if (isColumnaRepetida) {
				// se informa sobre las columnas duplicadas
				imprime(nombreMetodo, 14, "Columnas repetidas");
				resultado.setExitoso(false);
				resultado.setListaErrores(objetoAuxResult.getListaErrores());
				return resultado;
			}

			// 3.- Se valida que todos los posiciones donde se encontro renglones con
			// columnas sean el mismo renglon
			if (!ValidacionExcel.todosTieneMismoNumeroRenglonColumnas(posColsTitulosHojas)) {
				imprime(nombreMetodo, 15, "No se encontro en el mismo renglon los renglones dcon los titulos de las columnas");
				resultado.setExitoso(false);
				resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String
						.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "EXCEL_HOJA_DIFERENTE_RENGLON")))));
				return resultado;
			}

			// 4.- Todos los encabezados tiene que tener la misma estructura
			ResultadoVO resEstructura = ValidacionExcel.tienenColumnasMismaEstructura(encabezadosLibro);
			if (!resEstructura.isExitoso()) {
				imprime(nombreMetodo, 16, "No tienen la  misma estructura las columnas");
				resultado.setExitoso(false);
				resultado.setListaErrores(resEstructura.getListaErrores());
				return resultado;
			}
			// primer renglon donde se encontro el encabezado es el renglon de donde se va a
			// sacar el contenido
			informacionArchivo.setRenglonesIgnorarInicio(posColsTitulosHojas.get(0) + 1);
			imprime(nombreMetodo, 17,
					"Se han finalizado las validaciones, RenglonIgnorarInicio:<" + informacionArchivo.getRenglonesIgnorarInicio() + ">");
			// se llena informacionArchivo con las posiciones de las columnas
			UtilExcel.asignarPosicionColumnasEnArchivo(informacionArchivo, encabezadosLibro.get(0));
			
			// 5.- SOBRE LAS COLUMNAS
			objetoAuxResult = ValidacionColumna
					.isCorrectasPosicionesDeColumnasObligatoriasRecuperadas(informacionArchivo, posColsTitulosHojas.get(0));
			if (!objetoAuxResult.isExitoso()) {
				imprime(nombreMetodo, 18, "No pasaron la validacion de isCorrectaposisciondelascolumnas");
				resultado.setExitoso(false);
				resultado.setListaErrores(objetoAuxResult.getListaErrores());
				return resultado;
			}

			imprime(nombreMetodo, 20, "Se han terminado la validacion la respuesta debe de ser <OK>");
			return resultado;

		} else {
			// NO SHEETS
			error = String.format(
					RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "SHEETS_NOT_FOUND"),
					informacionArchivo.getPathNombreArchivo());
			imprime(nombreMetodo, 1001, error);
			lErrores.add(error);
			resultado.setListaErrores(lErrores);
			resultado.setExitoso(false);
		}
		return resultado;
	}

	/**
	 * Se extrae el contenido de un archivo Excel con las columnas en el mismo
	 * renglon
	 * 
	 * @param informacionArchivo
	 * @return
	 * @throws LecturaException
	 */
	public ResultadoVO regresaContenidoArchivoExcelColumnas(InformacionArchivo informacionArchivo)
			throws LecturaException {

		/** LOG **/
		nombreMetodo = "regresaContenidoArchivoExcelColumnas";
		imprime(nombreMetodo, 1, "Inicio...........");

		ResultadoVO resultado = new ResultadoVO(true);
		ResultadoVO objetoAuxResult = new ResultadoVO(false);

		int contadorErrores = 0;
		List<String> lErrores = new ArrayList<>();
		

		List<String> columnasContenido = new ArrayList<>();
		String error = "";
		int limiteArchivo = 0;
		int numeroLinea = 0;
		List<Object> contenidoArchivo = new ArrayList<>();
		Sheet hoja = null;
		Iterator<Row> rowIterador = null;
		Row linea = null;
		/* Se verifica y asigna CODIFICACION de LECTURA */
		verificaYAsignaCodificacionArchivo(informacionArchivo);

		imprime(nombreMetodo, 2, "Se genera el objeto libro depende de la extension");
		objetoAuxResult = UtilExcel.getObjetoLibroExcel(informacionArchivo);

		if (!objetoAuxResult.isExitoso()) {
			throw new LecturaException(objetoAuxResult.getListaErrores().get(0));
		}

		Workbook libro = (Workbook) objetoAuxResult.getObjectResult();

		imprime(nombreMetodo, 3, "Se genero el objeto:<" + libro.getClass() + ">");
		imprime(nombreMetodo, 4, "Numero de paginas:<" + libro.getNumberOfSheets() + ">");
		// Se obtiene el limite de hojas a leer
		limiteArchivo = UtilExcel.getLimiteArchivoPaginas(informacionArchivo.getNumeroPaginasExcel(),
				libro.getNumberOfSheets());
		imprime(nombreMetodo, 5, "Limite en hojas:<" + limiteArchivo + ">");
		/* Verifica si tiene hojas el libro */
		if (libro.getNumberOfSheets() >= 1) {

			/* Se recorre hoja por hoja */
			for (int hojaNumero = 0; hojaNumero < limiteArchivo; hojaNumero++) {
				
				// Para cada hoja inicia la lìnea nuevamente - es una renglon del archivo
				numeroLinea = 1;
				hoja = libro.getSheetAt(hojaNumero);
				rowIterador = hoja.iterator();
				imprime(nombreMetodo, 6, "Numero de renglones:<" + hoja.getPhysicalNumberOfRows() + ">");					
				
				while (rowIterador.hasNext()) {
					// The row is taken from the iterator before the ignore checks. The iterator
					// only yields rows that physically exist, so numeroLinea is taken from the
					// row's own sheet index, the same numbering the header search uses.
					linea = rowIterador.next();
					numeroLinea = linea.getRowNum() + 1;
						
					if( !(ValidacionesArchivo.isRenglonNoIgnorable(numeroLinea, informacionArchivo.getRenglonesIgnorarInicio(), informacionArchivo.getRenglonesIgnorarFinal(), hoja.getPhysicalNumberOfRows())
							&& ValidacionesArchivo.isRenglonParteDelSegmentoPorRenglones(numeroLinea, informacionArchivo.getRenglonesIgnorarInicio(),informacionArchivo.getRenglonesIgnorarFinal(),
									informacionArchivo.getRenglonInicio(), informacionArchivo.getRenglonFinal(), hoja.getPhysicalNumberOfRows()) )) {
							numeroLinea++;
							continue;
					}
												
					columnasContenido = UtilExcel.regresaTokensRenglon(libro, informacionArchivo, linea, linea.getRowNum());
					imprime(nombreMetodo, 7, "Linea:<" + numeroLinea + "> " + columnasContenido.toString());
					
					// un renglon vacio solo cuenta como error si no se permiten renglones en blanco
					if( !UtilExcel.isRenglonExcelVacio(columnasContenido)) {

						objetoAuxResult = UtilTransformacionDato.recuperarValoresPosicionColumna(informacionArchivo, columnasContenido, numeroLinea);
						if (objetoAuxResult.isExitoso()) {
							// Rows from every sheet within the limit go into one flat list, in
							// sheet order and then row order.
							contenidoArchivo.add(objetoAuxResult.getObjectResult());
						} else {
							contadorErrores++;
							lErrores.addAll(objetoAuxResult.getListaErrores());
						}
					}else if( !informacionArchivo.isPermitidoRenglonesEnBlanco() ) {
						contadorErrores++;
						// Here the sheet number is passed zero-based, unlike the header error,
						// which adds 1.
						lErrores.add(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "EXCEL_ROWS_BLANKS"), 
								hojaNumero,numeroLinea,informacionArchivo.getPathNombreArchivo()));
					}
					
					numeroLinea++;
				}
				imprime(nombreMetodo, 9, "Finaliza hoja contenido:<" + hojaNumero + ">");
			}
			// The test is strictly greater than the tolerance. With a tolerance of 2, a file with
			// exactly 2 bad rows still succeeds, and those errors are dropped along with the
			// failure flag.
			if (contadorErrores > UtilTransformacionDato.regresaNumeroErroresTolerables(informacionArchivo)) {
				resultado.setExitoso(false);
				resultado.setListaErrores(lErrores);
				imprime(nombreMetodo, 12, "Se encontraron errores!!");
			} else {
				resultado.setObjectResult(contenidoArchivo);
				imprime(nombreMetodo, 12, "Se regresa el contenido del archivo, es decir el resultado es <OK - Contenido>");
			}

			return resultado;

		} else {
			// NO SHEETS
			error = String.format(
					RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "SHEETS_NOT_FOUND"),
					informacionArchivo.getPathNombreArchivo());
			imprime(nombreMetodo, 1010, error);
			lErrores.add(error);
			resultado.setListaErrores(lErrores);
			resultado.setExitoso(false);
		}
		return resultado;
	}

	/**
	 * The body is empty, so the imprime calls produce no output; the step numbers passed in only
	 * label the calls.
	 */
	public void imprime(String nombreMetodo, int numero, String msg) {
	}
}
