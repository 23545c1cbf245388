package mx.vw.swf.archivo.lectura.utiles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.enums.TipoDato;
import mx.vw.swf.archivo.lectura.fabrica.FabricaDeFabricas;
import mx.vw.swf.archivo.lectura.interfaces.Fabricable;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

/**
 * Converts raw row values (token lists, fixed-width segments or DBF field objects) into typed
 * values using each column definition; every method reports its outcome through a ResultadoVO
 * instead of throwing.
 */
public class UtilTransformacionDato {
	private static final Logger LOGGER = Logger.getLogger(UtilTransformacionDato.class);
	private static final boolean VISIBLE = true;
	/**
	 * Constructor por omisión
	 */
	private UtilTransformacionDato() {
	}
	/**
	 * Recupera los datos de columna para transformar a valor esperado por el lector
	 * 
	 * @param informacionArchivo
	 * @param tokens
	 * @param numeroLinea
	 * @return
	 */
	public static ResultadoVO recuperarValoresPosicionColumna(InformacionArchivo informacionArchivo, StringTokenizer tokens, int numeroLinea) {
		ResultadoVO resultado = new ResultadoVO(Boolean.valueOf(true));
		// se genera la información con los valores posicion columna
		ResultadoVO resultadoAuxiliar = null;
		List<Object> datosRenglon = new ArrayList<Object>();
		List<String> listaErrores = new ArrayList<String>();
		// se recupera columnas
		Map<Integer, ColumnaObligatoriaVO> mapaColumnas = regresaMapaIndiceColumna(informacionArchivo);
		// StringTokenizer never returns empty tokens, so the line comes with blanks in its empty
		// fields (UtilColumnas.regresaTokensRenglon); positions past the last token read as empty.
		int posicionColumna = 1;
		int contadorErrores = 0;
		int ultimaPosicion = Collections.max(mapaColumnas.keySet());
		String valor = "";
		while (tokens.hasMoreTokens() || posicionColumna <= ultimaPosicion) {
			valor = tokens.hasMoreTokens() ? tokens.nextToken() : "";
			// Positions are 1-based and only positions that have a column definition are
			// converted; tokens at undefined positions are skipped, so the row list holds only
			// defined columns, in token order.
			if (!Util.isNulo(mapaColumnas.get(posicionColumna))) {
				resultadoAuxiliar = regresaValorTipoColumna(mapaColumnas.get(posicionColumna), valor, numeroLinea);
				if (resultadoAuxiliar.isExitoso()) {
					datosRenglon.add(resultadoAuxiliar.getObjectResult());
				} else {
					contadorErrores++;
					// Only the first message of each failed column is kept; the row still scans
					// every token so all failing columns are reported together.
					listaErrores.add(resultadoAuxiliar.getListaErrores().get(0));
				}
			}
			posicionColumna++;
		}
		// se valida si hay al menos un valor por el que se marque el registro con error y
		// no sea candidato a procesarse
		if (contadorErrores > 0) {
			resultado.setExitoso(false);
			resultado.setListaErrores(listaErrores);
		} else {
			resultado.setObjectResult(datosRenglon);
		}
		return resultado;
	}

	/**
	 * Recupera los datos de columna para transformar a valor esperado por el lector
	 * 
	 * @param informacionArchivo
	 * @param tokens
	 * @param numeroLinea
	 * @return
	 */
	public static ResultadoVO recuperarValoresColumnaPosicional(InformacionArchivo informacionArchivo, StringTokenizer tokens, int numeroLinea) {
		ResultadoVO resultado = new ResultadoVO(Boolean.valueOf(true));
		// se genera la información con los valores posicion columna
		ResultadoVO resultadoAuxiliar = null;
		List<Object> datosRenglon = new ArrayList<Object>();
		List<String> listaErrores = new ArrayList<String>();
		// se recupera columnas
		Map<Integer, ColumnaObligatoriaVO> mapaColumnas = regresaMapaIndiceColumna(informacionArchivo);
		int posicionColumna = 1;
		int contadorErrores = 0;
		int posicionTransformacion = 1;
		int ultimaPosicion = Collections.max(mapaColumnas.keySet());
		String valor = "";
		while (tokens.hasMoreTokens() || posicionColumna <= ultimaPosicion) {
			valor = tokens.hasMoreTokens() ? tokens.nextToken() : "";
			if (!Util.isNulo(mapaColumnas.get(posicionColumna))) {
				resultadoAuxiliar = regresaValorTipoColumna(mapaColumnas.get(posicionColumna), valor, numeroLinea);
				if (resultadoAuxiliar.isExitoso()) {
					datosRenglon.add(resultadoAuxiliar.getObjectResult());
					// This writes into the shared ColumnaObligatoriaVO objects, so the
					// transformation position of a column follows the order of successfully
					// converted columns in the latest row read, not the declared order.
					mapaColumnas.get(posicionColumna).setPosicionTransformacion(posicionTransformacion);
					posicionTransformacion++;
				} else {
					contadorErrores++;
					listaErrores.add(resultadoAuxiliar.getListaErrores().get(0));
				}
			}
			posicionColumna++;
		}
		// se valida si hay al menos un valor por el que se marque el registro con error y
		// no sea candidato a procesarse
		if (contadorErrores > 0) {
			resultado.setExitoso(false);
			resultado.setListaErrores(listaErrores);
		} else {
			// The converted row is written to standard output rather than through the logger.
			System.out.println("lista:<" + datosRenglon + ">");
			resultado.setObjectResult(datosRenglon);
		}
		return resultado;
	}

	/**
	 * Recupera los datos de columna para transformar a valor esperado por el lector
	 * 
	 * @param informacionArchivo
	 * @param tokens
	 * @param numeroLinea
	 * @return
	 */
	public static ResultadoVO recuperarValoresPosicionColumna(InformacionArchivo informacionArchivo, List<String> tokens, int numeroLinea) {
		ResultadoVO resultado = new ResultadoVO(Boolean.valueOf(true));
		// se genera la información con los valores posicion columna
		ResultadoVO resultadoAuxiliar = null;
		List<Object> datosRenglon = new ArrayList<Object>();
		List<String> listaErrores = new ArrayList<String>();
		// se recupera columnas
		Map<Integer, ColumnaObligatoriaVO> mapaColumnas = regresaMapaIndiceColumna(informacionArchivo);
		int contadorErrores = 0;
		int ultimaPosicion = Math.max(tokens.size(), Collections.max(mapaColumnas.keySet()));
		// A list keeps empty values, so positions stay aligned and empty fields reach the mandatory
		// checks; positions past the end of the list read as empty.
		for (int posicionColumna = 1; posicionColumna <= ultimaPosicion; posicionColumna++) {
			if (!Util.isNulo(mapaColumnas.get(posicionColumna))) {
				resultadoAuxiliar = regresaValorTipoColumna(mapaColumnas.get(posicionColumna), posicionColumna <= tokens.size() ? tokens.get(posicionColumna - 1) : "", numeroLinea);
				if (resultadoAuxiliar.isExitoso()) {
					datosRenglon.add(resultadoAuxiliar.getObjectResult());
				} else {
					contadorErrores++;
					listaErrores.add(resultadoAuxiliar.getListaErrores().get(0));
				}
			}
		}
		// se valida si hay al menos un valor por el que se marque el registro con error y
		// no sea candidato a procesarse
		if (contadorErrores > 0) {
			resultado.setExitoso(false);
			resultado.setListaErrores(listaErrores);
		} else {
			resultado.setObjectResult(datosRenglon);
		}
		return resultado;
	}

	/**
	 * Regresa valor de la columna en el tipo requerido
	 * 
	 * @param columnaObligatoria
	 * @param valor
	 * @param numeroLinea
	 * @return
	 */
	public static ResultadoVO regresaValorTipoColumna(ColumnaObligatoriaVO columnaObligatoria, String valor, int numeroLinea) {
		ResultadoVO resultado = new ResultadoVO();
		ResultadoVO resultadoAuxiliar = null;
		// se valida si aplica valor obligatorio
		resultadoAuxiliar = isValidoDatoObligatorioODefinitorio(columnaObligatoria, valor, numeroLinea);
		if (!resultadoAuxiliar.isExitoso()) {
			resultado.setExitoso(false);
			resultado.setListaErrores(resultadoAuxiliar.getListaErrores());
			return resultado;
		}
		return regresaValorTransformacion(columnaObligatoria, valor, numeroLinea);
	}

	/**
	 * Regresa el valor transformado como valor esperado en la posición columna obligatoria
	 * 
	 * @param columnaObligatoria
	 * @param valor
	 * @param numeroLinea
	 * @return
	 */
	public static ResultadoVO regresaValorTransformacion(ColumnaObligatoriaVO columnaObligatoria, String valor, int numeroLinea) {
		ResultadoVO resultado = new ResultadoVO(Boolean.valueOf(true));
		// se recupera la fabrica de acuerdo al tipo de dato de la columna definida
		Fabricable fabrica = FabricaDeFabricas.regresaFabricaTipoDato(columnaObligatoria.getTipo());
		// A column type with no registered factory fails the value instead of throwing, and the
		// message carries type, column name, value and line.
		if (Util.isNulo(fabrica)) {
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(
					String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_COLS_TYPE_NOT_DEFINED"), columnaObligatoria.getTipo(),
							columnaObligatoria.getNombre(), valor, numeroLinea))));
			return resultado;
		}
		TipoValorVerificable objetoOperaciones = fabrica.regresaVerificadorTransformadorTipoDato(columnaObligatoria.getTipoOperacion());
		ResultadoVO resultadoAuxiliar = null;
		// se guarda el valor transformado
		if (Util.isCadenaNulaOVacia(valor)) {
			// valor nulo o vacio: se asigna el valor basico del tipo
			resultado.setObjectResult(objetoOperaciones.getValorBasico());
		} else {
			// A column pattern, when present, is passed to the converter; without one the
			// converter's default parsing applies.
			if (Util.isCadenaNulaOVacia(columnaObligatoria.getPatron())) {
				resultadoAuxiliar = objetoOperaciones.getValor(valor);
			} else {
				resultadoAuxiliar = objetoOperaciones.getValor(valor, columnaObligatoria.getPatron());
			}
			if (resultadoAuxiliar.isExitoso()) {
				resultado.setObjectResult(resultadoAuxiliar.getObjectResult());
			} else {
				resultado.setExitoso(false);
				resultado.setListaErrores(new ArrayList<String>(Arrays
						.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_TYPE_CONVERSION"), valor,
								columnaObligatoria.getTipo().toString(), numeroLinea, !Util.isNulo(resultadoAuxiliar.getListaErrores().get(0))
										? resultadoAuxiliar.getListaErrores().get(0) : ""))));
			}
		}
		return resultado;
	}

	/**
	 * Valida si el valor asignado cumple con lo marcado en la columna obligatoria (dato obligatorio y
	 * define tipo valor)
	 * 
	 * @param columnaObligatoria
	 * @param valor
	 * @param numeroLinea
	 * @return
	 */
	public static ResultadoVO isValidoDatoObligatorioODefinitorio(ColumnaObligatoriaVO columnaObligatoria, String valor, int numeroLinea) {
		ResultadoVO resultado = new ResultadoVO(Boolean.valueOf(true));
		// si la columna es de tipo nulo o vacio no se debe revisar la validacion
		if (!Util.isNulo(columnaObligatoria.getTipo())
				&& (TipoDato.NULL == columnaObligatoria.getTipo() || TipoDato.VACIO == columnaObligatoria.getTipo())) {
			return resultado;
		}
		// se valida por separado el valor obligatorio y el que define tipo valor
		if (columnaObligatoria.isDatoObligatorio() && Util.isCadenaNulaOVacia(valor)) {
			resultado.setExitoso(false);
			resultado.setListaErrores(
					new ArrayList<String>(
							Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "COLUMN_VALUE_NOT_FOUND"),
									columnaObligatoria.getNombre(), columnaObligatoria.getPosicion(), numeroLinea))));
		} else if (columnaObligatoria.isDefineTipoValor() && Util.isCadenaNulaOVacia(valor)) {
			resultado.setExitoso(false);
			resultado.setListaErrores(
					new ArrayList<String>(
							Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "DEF_COL_VALUE_NOT_FOUND"),
									columnaObligatoria.getNombre(), columnaObligatoria.getPosicion(), numeroLinea))));
		}
		return resultado;
	}

	/**
	 * Genera mapa indice de columnas obligatorias
	 * 
	 * @param informacionArchivo
	 * @return
	 */
	public static Map<Integer, ColumnaObligatoriaVO> regresaMapaIndiceColumna(InformacionArchivo informacionArchivo) {
		// Columns sharing the same position overwrite each other; the last one in the list wins.
		Map<Integer, ColumnaObligatoriaVO> resultado = new HashMap<Integer, ColumnaObligatoriaVO>();
		for (ColumnaObligatoriaVO col : informacionArchivo.getColumnas()) {
			resultado.put(col.getPosicion(), col);
		}
		return resultado;
	}

	/**
	 * Regresa numero de errores tolerables
	 * 
	 * @param informacionArchivo
	 * @return
	 */
	public static int regresaNumeroErroresTolerables(InformacionArchivo informacionArchivo) {
		// A null tolerance is treated as zero tolerated errors.
		return Util.isNulo(informacionArchivo.getErroresTolerables()) ? 0 : informacionArchivo.getErroresTolerables().intValue();
	}

	/**
	 * Recorrido y definición de posicion de columna para orden de transformación del registro
	 * 
	 * @param informacionArchivo
	 */
	public static void asignarPosicionTransformacionCSV(InformacionArchivo informacionArchivo) {
		// se recorren colmna por columna asignando la posicion de transformacion correspondiente
		// segun su orden
		Collections.sort(informacionArchivo.getColumnas());
		int posicionRenglonTransformacion = 1;
		for (ColumnaObligatoriaVO col : informacionArchivo.getColumnas()) {
			col.setPosicionTransformacion(posicionRenglonTransformacion++);
		}
	}

	/**
	 * Recupera los datos de columna para transformar a valor esperado por el lector
	 * 
	 * @param informacionArchivo
	 * @param linea cadena con columnas segmentadas
	 * @param numeroLinea
	 * @return
	 */
	public static ResultadoVO recuperarValoresSegmento(InformacionArchivo informacionArchivo, String linea, int numeroLinea) {
		ResultadoVO resultado = new ResultadoVO(Boolean.valueOf(true));
		// se genera la información con los valores posicion columna
		ResultadoVO resultadoAuxiliar = null;
		ResultadoVO resultadoAuxiliarValor = null;
		List<Object> datosRenglon = new ArrayList<Object>();
		List<String> listaErrores = new ArrayList<String>();
		int contadorErrores = 0;
		// se acude a columnas no a mapa indice pues se necesita recuperar su información
		for (ColumnaObligatoriaVO col : informacionArchivo.getColumnas()) {
			if (!Util.isNulo(col)) {
				resultadoAuxiliar = UtilSegmento.regresaSegmetoEnCadena(col.getPosicionInicial(), col.getPosicionFinal(), linea, col.getNombre());
				if (resultadoAuxiliar.isExitoso()) {
					// se realiza la transformacion de tipo en esta instancia
					resultadoAuxiliarValor = regresaValorTipoColumna(col, (String) resultadoAuxiliar.getObjectResult(), numeroLinea);
					if (resultadoAuxiliarValor.isExitoso()) {
						datosRenglon.add(resultadoAuxiliarValor.getObjectResult());
					} else {
						contadorErrores++;
						listaErrores.add(resultadoAuxiliarValor.getListaErrores().get(0));
					}
				} else {
					// A segment that cannot be cut from the line, for example a line shorter than
					// the column, counts as a row error just like a failed conversion.
					contadorErrores++;
					listaErrores.add(resultadoAuxiliar.getListaErrores().get(0));
				}
			}
		}
		// se valida si hay al menos un valor por el que se marque el registro con error y
		// no sea candidato a procesarse
		if (contadorErrores > 0) {
			resultado.setExitoso(false);
			resultado.setListaErrores(listaErrores);
		} else {
			resultado.setObjectResult(datosRenglon);
		}
		return resultado;
	}

	/**
	 * Recupera los datos de columna para transformar a valor esperado por el lector
	 * 
	 * @param mapaColumnas
	 * @param rowObjects
	 * @param numeroLinea
	 * @return
	 */
	public static ResultadoVO recuperarValoresPosicionColumnaDBF(Map<Integer, ColumnaObligatoriaVO> mapaColumnas,
			Object[] rowObjects, int numeroLinea) {
		ResultadoVO resultado = new ResultadoVO(Boolean.valueOf(true));
		// se genera la información con los valores posicion columna
		ResultadoVO resultadoAuxiliar = null;
		List<Object> datosRenglon = new ArrayList<Object>();
		List<String> listaErrores = new ArrayList<String>();
		int contadorErrores = 0;
		for (int posicionColumna = 1; posicionColumna <= rowObjects.length; posicionColumna++) {
			if (!UtilArchivo.isNulo(mapaColumnas.get(posicionColumna))) {
				resultadoAuxiliar = regresaValorTipoColumnaDBF(mapaColumnas.get(posicionColumna), rowObjects[posicionColumna - 1],
						numeroLinea);
				if (resultadoAuxiliar.isExitoso()) {
					datosRenglon.add(resultadoAuxiliar.getObjectResult());
				} else {
					contadorErrores++;
					listaErrores.add(resultadoAuxiliar.getListaErrores().get(0));
				}
			}
		}
		// se valida si hay al menos un valor por el que se marque el registro con error y
		// no sea candidato a procesarse
		if (contadorErrores > 0) {
			resultado.setExitoso(false);
			resultado.setListaErrores(listaErrores);
		} else {
			resultado.setObjectResult(datosRenglon);
		}
		return resultado;
	}

	/**
	 * Regresa valor de la columna en el tipo requerido
	 * 
	 * @param columnaObligatoria
	 * @param valor
	 * @param numeroLinea
	 * @return
	 */
	public static ResultadoVO regresaValorTipoColumnaDBF(ColumnaObligatoriaVO columnaObligatoria, Object valor, int numeroLinea) {
		ResultadoVO resultado = new ResultadoVO(Boolean.valueOf(true));
		ResultadoVO resultadoAuxiliar = null;
		// se valida si aplica valor obligatorio
		resultadoAuxiliar = isValidoDatoObligatorioODefinitorioDBF(columnaObligatoria, valor, numeroLinea);
		if (!resultadoAuxiliar.isExitoso()) {
			resultado.setExitoso(false);
			resultado.setListaErrores(resultadoAuxiliar.getListaErrores());
			return resultado;
		}
		return regresaValorTransformacionDBF(columnaObligatoria, valor, numeroLinea);
	}

	/**
	 * Valida si el valor asignado cumple con lo marcado en la columna obligatoria (dato obligatorio y
	 * define tipo valor)
	 * 
	 * @param columnaObligatoria
	 * @param valor
	 * @param numeroLinea
	 * @return
	 */
	public static ResultadoVO isValidoDatoObligatorioODefinitorioDBF(ColumnaObligatoriaVO columnaObligatoria, Object valor,
			int numeroLinea) {
		ResultadoVO resultado = new ResultadoVO(Boolean.valueOf(true));
		// si la columna es de tipo nulo o vacio no se debe revisar la validacion
		if (!Util.isNulo(columnaObligatoria.getTipo())
				&& (TipoDato.NULL == columnaObligatoria.getTipo() || TipoDato.VACIO == columnaObligatoria.getTipo())) {
			return resultado;
		}
		// se valida por separado el valor obligatorio y el que define tipo valor
		if (columnaObligatoria.isDatoObligatorio() && null == valor) {
			resultado.setExitoso(false);
			resultado.setListaErrores(
					new ArrayList<String>(
							Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "COLUMN_VALUE_NOT_FOUND"),
									columnaObligatoria.getNombre(), columnaObligatoria.getPosicion(), numeroLinea))));
		} else if (columnaObligatoria.isDefineTipoValor() && null == valor) {
			resultado.setExitoso(false);
			resultado.setListaErrores(
					new ArrayList<String>(
							Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "DEF_COL_VALUE_NOT_FOUND"),
									columnaObligatoria.getNombre(), columnaObligatoria.getPosicion(), numeroLinea))));
		}
		return resultado;
	}

	/**
	 * Regresa el valor transformado como valor esperado en la posición columna obligatoria
	 * 
	 * @param columnaObligatoria
	 * @param valor
	 * @param numeroLinea
	 * @return
	 */
	public static ResultadoVO regresaValorTransformacionDBF(ColumnaObligatoriaVO columnaObligatoria, Object valor, int numeroLinea) {
		ResultadoVO resultado = new ResultadoVO(Boolean.valueOf(true));
		// se recupera la fabrica de acuerdo al tipo de dato de la columna definida
		Fabricable fabrica = FabricaDeFabricas.regresaFabricaTipoDato(columnaObligatoria.getTipo());
		if (Util.isNulo(fabrica)) {
			resultado.setListaErrores(
					new ArrayList<String>(
							Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_COLS_TYPE_NOT_DEFINED"),
									columnaObligatoria.getTipo(), columnaObligatoria.getNombre(), valor, numeroLinea))));
			resultado.setExitoso(false);
			return resultado;
		}
		TipoValorVerificable objetoOperaciones = fabrica.regresaVerificadorTransformadorTipoDato(columnaObligatoria.getTipoOperacion());
		ResultadoVO resultadoAuxiliar = null;
		// Only null gets the basic value here; non-null objects, including empty strings, go to
		// the object converter.
		if (null == valor) {
			// valor nulo: se asigna el valor basico del tipo
			resultado.setObjectResult(objetoOperaciones.getValorBasico());
		} else {
			if (Util.isCadenaNulaOVacia(columnaObligatoria.getPatron())) {
				resultadoAuxiliar = objetoOperaciones.getValorObjeto(valor);
			} else {
				resultadoAuxiliar = objetoOperaciones.getValorObjeto(valor, columnaObligatoria.getPatron());
			}
			if (resultadoAuxiliar.isExitoso()) {
				resultado.setObjectResult(resultadoAuxiliar.getObjectResult());
			} else {
				resultado.setExitoso(false);
				resultado.setListaErrores(new ArrayList<String>(Arrays
						.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_TYPE_CONVERSION"),
								valor, columnaObligatoria.getTipo().toString(), numeroLinea, !Util.isNulo(resultadoAuxiliar.getListaErrores().get(0)) ? resultadoAuxiliar.getListaErrores().get(0) : ""))));
			}
		}
		return resultado;
	}

	/**
	 * Permite imprimir el valor de una cadena en el log
	 * 
	 * @param msg
	 */
	public static void imprime(String msg) {
		// VISIBLE is true here, so messages reach the logger at debug level whenever debug is
		// enabled.
		if (VISIBLE) {
			LOGGER.debug(msg);
		}
	}
}
