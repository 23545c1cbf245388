/*
 * Validates and converts text read from uploaded files, and objects read from result sets, into
 * typed Java values. Each check reports through a ResultadoVO carrying a success flag, an optional
 * result object and a list of error messages. The main path is regresaValorTipoColumna, which
 * handles blank values and then calls regresaConversionTipo; that method switches on the column's
 * TipoDato and hands off to per-type helpers built on matching isX and convierteStringAX pairs.
 * Date and timestamp text first passes isformatoFechaValido, which lines the value up character by
 * character against its SimpleDateFormat pattern, and only then gets a strict parse. Static tables
 * filled once in the static blocks, and only read afterwards, hold per-type defaults, allowed
 * pattern letters with their repeat counts, separators and accepted date parts.
 */
package mx.vw.swf.archivo.lectura.utiles;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.enums.PatronDate;
import mx.vw.swf.archivo.lectura.enums.TipoDato;
import mx.vw.swf.archivo.lectura.enums.TipoDatoFecha;
import mx.vw.swf.archivo.lectura.tipos.BooleanDefault;
import mx.vw.swf.archivo.lectura.vo.ColumnaObligatoriaVO;
import mx.vw.swf.archivo.lectura.vo.InformacionColumna;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

public class Util {

	/**
	 * Messages go to the log4j category of UtilArchivo, so that category's logging configuration
	 * controls this class's output.
	 */
	private static final Logger LOGGER = Logger.getLogger(UtilArchivo.class);

	/**
	 * The MSG_ constants are Spanish text pieces joined around the offending value, pattern or
	 * column; messages looked up through RecuperaMensajes keys do not use them.
	 */
	private static final String MSG_ERROR = "Se encontro un problemas al procesar el formato -";

	private static final String MSG_ERROR_FORMATO = "- al formato -";

	private static final String MSG_ERROR_VALOR = "El valor -";

	private static final String MSG_ERROR_PROCES_HORA = "- para el procesamiento de la hora";

	private static final String MSG_ERROR_VALOR_LEIDO = "El valor leido -";

	private static final String MSG_ERROR_FORMA = ", no tiene la forma definida para el enlace";

	private static final String MSG_ERROR_COL = "Columna: ";

	private static final String MSG_ERROR_COVER = "- no se puede convertir en el tipo de dato definido<";

	private static final String MSG_ERROR_CARACTER = "El caracter -";

	private static final String MSG_ERROR_CONVER_HR = "Se encontro un problemas al convertir la hora -";

	/**
	 * Default value per type, returned by regresaTipoBasico when an optional column has no value.
	 * Numeric types map to zero of their own class, VACIO and TELEFONO map to a blank string, and
	 * the other listed types map to null. A type with no entry also yields null from get.
	 */
	private static final Map<TipoDato, Object> VALORES_BASICOS;

	/**
	 * Pattern letters a date format may contain, each with the allowed counts of how often it may
	 * appear. A pattern character with no entry here is rejected unless it is in SEPARADORES_DATE.
	 */
	private static final Map<String, List<Integer>> CARAC_PERMITIDOS_OCURRENCIAS;

	/**
	 * Characters accepted between date parts. They are matched one character at a time, both in
	 * the pattern and in the value.
	 */
	private static final List<String> SEPARADORES_DATE = new ArrayList<String>(Arrays.asList("-", "/", "\\", ".",
			"_", "", " ", ":"));

	/**
	 * Whole segments accepted by the separator-splitting overload of
	 * isPatronValidoSecuenciaCaracteres. Matching is exact and case-sensitive, so "YYYY", "DD" and
	 * "HH" are not in this list.
	 */
	private static final List<String> POSIBLES_PARTES_DATE = new ArrayList<String>(Arrays.asList("yy", "yyyy",
			"MM", "mm", "dd", "hh", "ss", "am", "a.m.", "pm", "p.m.", "a", "p", "m"));

	/**
	 * Because this is false, imprime(String) never logs, and the trace calls in the date checks
	 * stay silent.
	 */
	private static final boolean VISIBLE = false;
	static {

		VALORES_BASICOS = new HashMap<TipoDato, Object>();
		VALORES_BASICOS.put(TipoDato.NULL, null);
		VALORES_BASICOS.put(TipoDato.VACIO, "");
		VALORES_BASICOS.put(TipoDato.STRING, null);
		VALORES_BASICOS.put(TipoDato.NUMBER, new Double(0d));
		VALORES_BASICOS.put(TipoDato.DATE, null);
		VALORES_BASICOS.put(TipoDato.BOOL, null);
		VALORES_BASICOS.put(TipoDato.INT, Integer.valueOf("0"));
		VALORES_BASICOS.put(TipoDato.SHORT, new Short((short) 0));
		VALORES_BASICOS.put(TipoDato.LONG, new Long(0l));
		VALORES_BASICOS.put(TipoDato.BIGDECIMAL, BigDecimal.ZERO);
		VALORES_BASICOS.put(TipoDato.TIMESTAMP, null);
		VALORES_BASICOS.put(TipoDato.DOUBLE, new Double(0d));
		VALORES_BASICOS.put(TipoDato.FLOAT, new Float(0f));
		VALORES_BASICOS.put(TipoDato.TELEFONO, "");
		VALORES_BASICOS.put(TipoDato.TIME, null);
		VALORES_BASICOS.put(TipoDato.DURACIONMINUTOS, Integer.valueOf("0"));
	}

	static {
		// Only lowercase y, d, h, m, s, a and uppercase M and H have entries, so a pattern using
		// S, D, Y or E fails the character check. The letter y may appear 2 or 4 times; every
		// other letter must appear exactly twice.
		CARAC_PERMITIDOS_OCURRENCIAS = new HashMap<String, List<Integer>>();
		CARAC_PERMITIDOS_OCURRENCIAS.put("y",
				new ArrayList<Integer>(Arrays.asList(2, 4)));// yy, yyyy
		CARAC_PERMITIDOS_OCURRENCIAS.put("M",
				new ArrayList<Integer>(Arrays.asList(2)));// MM
		CARAC_PERMITIDOS_OCURRENCIAS.put("d",
				new ArrayList<Integer>(Arrays.asList(2)));// dd
		CARAC_PERMITIDOS_OCURRENCIAS.put("H", // HH
				new ArrayList<Integer>(Arrays.asList(2)));
		CARAC_PERMITIDOS_OCURRENCIAS.put("h",
				new ArrayList<Integer>(Arrays.asList(2)));// hh
		CARAC_PERMITIDOS_OCURRENCIAS.put("m",
				new ArrayList<Integer>(Arrays.asList(2)));// mm minusculas
		CARAC_PERMITIDOS_OCURRENCIAS.put("s",
				new ArrayList<Integer>(Arrays.asList(2)));// ss
		CARAC_PERMITIDOS_OCURRENCIAS.put("a",
				new ArrayList<Integer>(Arrays.asList(2)));// aa
	}

	/**
	 * Constructor de la clase.
	 */
	private Util() {
		super();
	}

	/**
	 * Checks that a file is present and that its extension is in a comma-separated list of allowed
	 * extensions, compared without case. For example, the list "xls,xlsx" accepts "datos.XLSX".
	 * The empty check applies to the allowed list, not to the file's extension. Each failing step
	 * returns at once with exactly one error.
	 */
	public static ResultadoVO verificarArchivoSubido(File archivo, String extension) {

		ResultadoVO resultado = new ResultadoVO();
		resultado.setExitoso(true);
		List<String> errores = new ArrayList<String>();
		// Verificamos que exista un archivo
		if (isNulo(archivo)) {
			errores.add("No se encontro un archivo valido");
			resultado.setListaErrores(errores);
			resultado.setExitoso(false);
			return resultado;
		}

		String extensionArchivo = regresaExtensionArchivo(archivo);

		// Verificamos que no venga vacia la extensions
		if (0 == extension.length()) {
			errores.add("No se le encontro una extension valida al archivo");
			resultado.setListaErrores(errores);
			resultado.setExitoso(false);
			return resultado;
		}

		// Verificamos que pertenezca a las posibles extensions
		StringTokenizer tokens = new StringTokenizer(extension, ",");
		boolean extensionEncontrada = false;

		// The loop goes on after a match; the only thing that matters is whether any token
		// matched.
		while (tokens.hasMoreElements()) {
			if (extensionArchivo.equalsIgnoreCase(tokens.nextToken())) {
				extensionEncontrada = true;
			}
		}

		if (!extensionEncontrada) {
			errores.add("No es una extension valida");
			resultado.setListaErrores(errores);
			resultado.setExitoso(false);
			return resultado;
		}

		return resultado;
	}

	public static boolean isNulo(Object object) {

		return null == object;
	}

	/**
	 * Every space character is removed and the rest is trimmed, so " ", "   " and a lone tab all
	 * count as empty, while " a " does not. A null value returns true before any string call is
	 * made.
	 */
	public static boolean isCadenaNulaOVacia(String cadena) {

		String cadenaResultado = cadena;

		if (isNulo(cadena)) {
			return true;
		}

		String aux = cadena.replace(" ", "");
		cadenaResultado = aux.trim();

		if (0 == cadenaResultado.length()) {
			return true;
		}

		return false;
	}

	/**
	 * The greedy regex keeps the text after the last dot, so "reporte.v2.csv" gives "csv". A name
	 * with no dot does not match the regex, and the whole name comes back, so "LEEME" gives
	 * "LEEME".
	 */
	public static String regresaExtensionArchivo(File archivo) {

		if (isNulo(archivo)) {
			return "";
		}
		if (isNulo(archivo.getName())) {
			return "";
		}

		return archivo.getName().replaceAll("^.*\\.(.*)$", "$1");
	}

	/**
	 * Cuts the string at its last comma, dropping the comma and everything after it, then trims.
	 * For example, " -a-, -b-, " becomes "-a-, -b-", and "a,b" becomes "a". A null argument throws
	 * NullPointerException at lastIndexOf.
	 */
	public static String quitaUltimaComa(String strIds) {

		int index = 0;
		String result = "";

		// Si es la ultima coma la eliminamos
		index = strIds.lastIndexOf(',');
		if (index != -1) {
			result = strIds.substring(0, index);
		} else {
			result = strIds;
		}

		return result.trim();
	}

	/**
	 * Returns false only for a non-empty ArrayList. Null, an empty ArrayList and any object that
	 * is not an ArrayList all count as empty.
	 */
	public static boolean isListaNulaOVacia(Object lista) {

		if (isNulo(lista)) {
			return true;
		} else if (lista instanceof ArrayList<?>) {
			if (((List<?>) lista).isEmpty()) {
				return true;
			}
		} else {
			return true;
		}

		return false;
	}

	/**
	 * The text goes through validarIntRedondeoString first, so "12.0" and "12.00" pass as 12 while
	 * "12.5" fails. A sign is accepted by parseInt, so "-5" passes, and values beyond the int
	 * range fail.
	 */
	public static boolean isInteger(String valor) {

		if (isNulo(valor)) {
			return false;
		}
		if (0 == valor.length()) {
			return false;
		}

		try {
			Integer.parseInt(validarIntRedondeoString(valor));
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	/**
	 * Accepts anything Double.parseDouble accepts, including "1e3", "NaN", "Infinity", suffixes
	 * such as "2d", and surrounding whitespace, which parseDouble trims.
	 */
	public static boolean isDouble(String valor) {

		if (isNulo(valor)) {
			return false;
		}
		if (0 == valor.length()) {
			return false;
		}

		try {
			Double.parseDouble(valor);
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	/**
	 * Same rules as isInteger but against the long range, so "3000000000" passes here and fails
	 * isInteger.
	 */
	public static boolean isLong(String valor) {

		if (isNulo(valor)) {
			return false;
		}
		if (0 == valor.length()) {
			return false;
		}

		try {
			Long.parseLong(validarIntRedondeoString(valor));
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	/**
	 * Parses with the default lenient SimpleDateFormat and skips the structural checks that isDate
	 * runs. Out-of-range fields roll over, so "2021-13-01" with "yyyy-MM-dd" becomes January of
	 * the next year. Text left after the parsed prefix is ignored. Blank input, a pattern the
	 * constructor rejects, and a ParseException each produce one error message.
	 */
	public static ResultadoVO regresaFechaByFormato(String valor, String formato) {

		ResultadoVO resultado = new ResultadoVO(Boolean.TRUE);

		if (isCadenaNulaOVacia(valor) || isCadenaNulaOVacia(formato)) {

			resultado.setExitoso(false);
			resultado
					.setListaErrores(new ArrayList<String>(Arrays
							.asList(String.format(
									RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,
											"ERROR_DATEVALUES_FOUND"), valor, formato))));
			return resultado;
		}

		SimpleDateFormat formater = null;

		// Formato válido
		try {
			formater = new SimpleDateFormat(formato);
		} catch (Exception e) {
			resultado.setExitoso(false);
			resultado
					.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(
							RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_DATE_PATTERN"),
							formato, valor))));
			return resultado;
		}

		// Conversion válida

		try {
			resultado.setObjectResult(formater.parse(valor));
			return resultado;
		} catch (ParseException e) {
			resultado.setExitoso(false);
			resultado
					.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(
							RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_DATE_TYPE_1"),
							valor, formato))));
			return resultado;
		}

	}

	/**
	 * Runs four stages in order, each returning at its first failure. First isformatoFechaValido
	 * checks structure and per-part ranges. Then a strict formatter is built, the value is limited
	 * to separators, digits and a/p/m, and finally the value is parsed into a Date. The part
	 * checks only bound the day to 1–31, so "2021-02-30" with "yyyy-MM-dd" reaches the parse, and
	 * the non-lenient formatter rejects it there.
	 */
	public static ResultadoVO isDate(String valor, String formato) {

		ResultadoVO resultado = new ResultadoVO(Boolean.TRUE);
		ResultadoVO resValidacionPrevia = isformatoFechaValido(valor, formato);
		if (!resValidacionPrevia.isExitoso()) {

			resultado.setExitoso(Boolean.FALSE);
			resultado.setListaErrores(resValidacionPrevia.getListaErrores());
			return resultado;
		}
		imprime("isDate>1>Pass isformatoFechaValido");

		SimpleDateFormat formater = null;

		// Formato válido
		try {
			formater = new SimpleDateFormat(formato);
			// Non-lenient mode makes the parse throw on impossible fields such as month 13 or day
			// 30 of February, instead of rolling them into the next month or year.
			formater.setLenient(false);
		} catch (Exception e) {
			resultado.setExitoso(false);
			resultado.setListaErrores(
					new ArrayList<String>(
							Arrays.asList(String.format(
									RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_DATE_TYPE_5"),
									formato, valor))));
			return resultado;
		}

		imprime("isDate>2>Pass SimpleDateFormat test");

		// EVALUAR QUE EL VALOR SOLO CONTENGA CARACTERES PERMITIDOS
		ResultadoVO resIsPatronValido = isPatronFechaValido(valor);

		if (!resIsPatronValido.isExitoso()) {

			resultado.setExitoso(Boolean.FALSE);
			resultado.setListaErrores(resIsPatronValido.getListaErrores());
			return resultado;
		}
		imprime("isDate>3>Pass isPatronFechaValido");
		// Conversion válida
		try {
			resultado.setObjectResult(formater.parse(valor));

		} catch (ParseException e) {
			resultado.setExitoso(false);
			resultado
					.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(
							RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_DATE_TYPE_1"),
							valor, formato))));
			return resultado;
		}

		imprime("isDate>4>Pass formater.parse");
		return resultado;
	}

	/**
	 * Validates a time of day in three steps. The value and the pattern must have the same trimmed
	 * length, a 5-character value is padded to hh:mm:ss for an HH:mm pattern, and hour, minute and
	 * second are range-checked at fixed positions. The value is then parsed into a Timestamp. For
	 * example, "07:45" with "HH:mm" becomes "07:45:00"; 07, 45 and 00 pass, and the lenient parse
	 * reads 07:45. The date part comes from SimpleDateFormat defaults because the pattern holds
	 * only time fields.
	 */
	public static ResultadoVO isHora(String fecha, String formato) {

		ResultadoVO resultado = new ResultadoVO();
		resultado.setExitoso(true);
		String valor = fecha;

		// Verificamos que las cadenas fecha y formato tengan la misma longitud y no
		// sea vacia
		if (!isCadenasLongitudIgual(valor, formato)) {
			resultado.setExitoso(false);
			resultado.setListaErrores(
					errorListaSencilla(MSG_ERROR_VALOR + valor + "- no tiene el formato de una fecha el cual es -hh:mm:ss-"));
			return resultado;
		}

		// Convertimos a hr:min:seg
		valor = getFormatoHoraMinutoAHoraMinutoSegundo(valor, formato);

		// Verificamos la informacion de la fecha
		if (isInformacionHoraMinutoSegundoNoValida(valor)) {
			resultado.setExitoso(false);
			resultado.setListaErrores(errorListaSencilla(MSG_ERROR_VALOR + valor
					+ "- no tiene una hora correcta para el formato -hh:mm:ss-, el rango permitido es <00:00:00 - 23:59:59> "));
			return resultado;
		}

		// verificamos que sea una valida la estampa de tiempo
		resultado = seTieneFechaValida(valor, formato);

		return resultado;
	}

	/**
	 * Both strings must be non-blank, and their lengths are compared after trim. For example,
	 * "2021-01-05" and "yyyy-MM-dd" are both 10 characters long, so the result is true.
	 */
	public static boolean isCadenasLongitudIgual(String cadena1, String cadena2) {
		if (isCadenaNulaOVacia(cadena1) || isCadenaNulaOVacia(cadena2)) {
			return false;
		}
		if (cadena1.trim().length() != cadena2.trim().length()) {
			return false;
		}
		return true;
	}

	/**
	 * Appends ":00" only when the value is exactly 5 characters and the pattern equals "HH:mm"
	 * ignoring case. Because the comparison ignores case, "hh:MM" also triggers padding.
	 */
	public static String getFormatoHoraMinutoAHoraMinutoSegundo(String fecha, String formato) {

		String fechaResultado = fecha;
		if (5 == fechaResultado.length()) {
			if ("HH:mm".equalsIgnoreCase(formato) || "hh:mm".equalsIgnoreCase(formato)) {
				fechaResultado = fechaResultado + ":00";
			}
		}

		return fechaResultado;
	}

	/**
	 * Returns true when the time is invalid. It reads the hour from positions 0–1 (0–23), the
	 * minutes from 3–4 and the seconds from 6–7 (0–59); the characters at 2 and 5 are not checked,
	 * so any separator passes. Input shorter than 8 characters makes substring throw
	 * StringIndexOutOfBoundsException. For example, "24:10:00" fails on the hour, so the method
	 * returns true.
	 */
	public static boolean isInformacionHoraMinutoSegundoNoValida(String fecha) {

		if (!isHoraValida(fecha.substring(0, 2)) || !isMinutoOSeguntoValido(fecha.substring(3, 5))
				|| !isMinutoOSeguntoValido(fecha.substring(6, 8))) {
			return true;
		}

		return false;
	}

	/**
	 * Builds a lenient formatter for the pattern and wraps the parsed instant in a Timestamp. A
	 * pattern the constructor rejects and a ParseException each produce one error message built
	 * from the MSG_ constants.
	 */
	public static ResultadoVO seTieneFechaValida(String fecha, String formato) {

		ResultadoVO resultado = new ResultadoVO(Boolean.TRUE);
		SimpleDateFormat formater = null;

		// Formato válido
		try {
			formater = new SimpleDateFormat(formato);
		} catch (Exception e) {
			resultado.setExitoso(false);
			resultado.setListaErrores(
					errorListaSencilla(MSG_ERROR + formato + MSG_ERROR_PROCES_HORA));
			return resultado;
		}

		// Conversion válida
		try {
			resultado.setObjectResult(new Timestamp(formater.parse(fecha).getTime()));
		} catch (ParseException e) {
			resultado.setExitoso(false);
			resultado.setListaErrores(
					errorListaSencilla(MSG_ERROR_CONVER_HR + fecha + MSG_ERROR_FORMATO + formato + "- "));
			return resultado;
		}

		return resultado;
	}

	/**
	 * Follows the same steps as isDate, with the structural check and a strict parse, but skips
	 * the allowed-character pass and returns a Timestamp. Both the pattern failure and the parse
	 * failure use the ERROR_DATE_PATTERN message with the pattern first and the value second.
	 */
	public static ResultadoVO isTimeStamp(String valor, String formato) {

		ResultadoVO resultado = new ResultadoVO(Boolean.TRUE);

		ResultadoVO resValidacionPrevia = isformatoFechaValido(valor, formato);
		if (!resValidacionPrevia.isExitoso()) {
			resultado.setExitoso(Boolean.FALSE);
			resultado.setListaErrores(resValidacionPrevia.getListaErrores());
			return resultado;
		}

		SimpleDateFormat formater = null;

		// Formato válido
		try {
			formater = new SimpleDateFormat(formato);
			formater.setLenient(false);
		} catch (Exception e) {
			resultado.setExitoso(false);
			resultado
					.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(
							RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_DATE_PATTERN"),
							formato, valor))));
			return resultado;
		}

		// Conversion válida
		try {
			resultado.setObjectResult(new Timestamp(formater.parse(valor).getTime()));

		} catch (ParseException e) {
			resultado.setExitoso(false);
			resultado
					.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(
							RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_DATE_PATTERN"),
							formato, valor))));
			return resultado;
		}

		return resultado;
	}

	/**
	 * The text must pass isInteger before it is converted, so "12.0" is accepted as 12, while "-1"
	 * is a valid integer but falls outside 0–23.
	 */
	public static boolean isHoraValida(String valor) {

		if (isNulo(valor)) {
			return false;
		}

		if (!isInteger(valor)) {
			return false;
		}

		int hora = convierteStringAInteger(valor);

		if (0 <= hora && hora <= 23) {
			return true;
		}

		return false;
	}

	/**
	 * Same steps as isHoraValida with the range 0–59.
	 */
	public static boolean isMinutoOSeguntoValido(String valor) {

		if (isNulo(valor)) {
			return false;
		}

		if (!isInteger(valor)) {
			return false;
		}

		int hora = convierteStringAInteger(valor);

		if (0 <= hora && hora <= 59) {
			return true;
		}

		return false;
	}

	/**
	 * Blank text is rejected. "3.0" is read as 3, and "40000" fails because it is outside the
	 * short range.
	 */
	public static boolean isShort(String valor) {
		if (isCadenaNulaOVacia(valor)) {
			return false;
		}
		try {
			Short.valueOf(validarIntRedondeoString(valor));
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	/**
	 * Accepts BigDecimal string syntax such as "-12.50" or "1E+3". Grouping commas and currency
	 * signs fail, so "1,000" and "$5" are rejected.
	 */
	public static boolean isBigDecimal(String valor) {
		if (isCadenaNulaOVacia(valor)) {
			return false;
		}
		try {
			new BigDecimal(valor);
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	/**
	 * Returns BigDecimal.ZERO for any text that isBigDecimal rejects, so a zero result cannot be
	 * told apart from a failure unless isBigDecimal is checked first.
	 */
	public static BigDecimal convierteStringABigDecimal(String valor) {

		if (isBigDecimal(valor)) {
			try {
				return new BigDecimal(valor);
			} catch (Exception e) {
				return BigDecimal.ZERO;
			}
		} else {
			return BigDecimal.ZERO;
		}

	}

	/**
	 * Parsing goes through the Float(String) constructor, which accepts "NaN" and "Infinity".
	 * Too-large values become Infinity without an exception, so "1e40" passes.
	 */
	public static boolean isFloat(String valor) {
		if (isCadenaNulaOVacia(valor)) {
			return false;
		}
		try {
			new Float(valor);
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	public static Float convierteStringAFloat(String valor) {

		if (isFloat(valor)) {
			try {
				return new Float(valor);
			} catch (Exception e) {
				return new Float("0");
			}
		} else {
			return new Float("0");
		}

	}

	/**
	 * Returns a mutable single-element list, so callers can add or addAll further messages to it.
	 */
	public static List<String> errorListaSencilla(String error) {

		return new ArrayList<String>(Arrays.asList(error));
	}

	/**
	 * Keeps only the text before the first dot, so "12.9" gives 12 and "-3.7" gives -3. Null,
	 * empty and unparseable text all give 0, the same value a genuine "0" produces, so callers
	 * check isInteger first.
	 */
	public static int convierteStringAInteger(String valor) {

		int result = 0;

		if (isNulo(valor)) {
			return result;
		}
		if (0 == valor.length()) {
			return result;
		}

		try {
			return Integer.parseInt(Util.redondearString(valor));
		} catch (Exception e) {
			return result;
		}
	}

	/**
	 * Only a value that passes isShort is parsed; anything else gives 0. For example, "3.0" gives
	 * 3, and "3.5" gives 0.
	 */
	public static Short convierteStringAShort(String valor) {

		if (isShort(valor)) {
			return Short.valueOf(validarIntRedondeoString(valor));
		}

		return new Short((short) 0);
	}

	/**
	 * Null, empty and unparseable text all give 0.0.
	 */
	public static double convierteStringADouble(String valor) {

		double result = 0d;

		if (isNulo(valor)) {
			return result;
		}
		if (0 == valor.length()) {
			return result;
		}

		try {
			return Double.parseDouble(valor);
		} catch (Exception e) {
			return result;
		}
	}

	/**
	 * Unlike convierteStringAInteger, this strips only a zero fraction. So "7.0" gives 7, but
	 * "7.5" fails to parse and gives 0, where the int version would give 7.
	 */
	public static long convierteStringALong(String valor) {

		long result = 0L;
		if (isNulo(valor)) {
			return result;
		}
		if (0 == valor.length()) {
			return result;
		}

		try {
			return Long.parseLong(validarIntRedondeoString(valor));
		} catch (Exception e) {
			return result;
		}

	}

	public static boolean isFecha(String valor) {
		return false;
	}

	/**
	 * Keeps the text before the first dot; this truncates rather than rounds. For example, "15.99"
	 * gives "15", text with no dot comes back unchanged, and ".5" leaves nothing, which later
	 * integer parsing rejects.
	 */
	public static String redondearString(String valor) {
		int pos = valor.indexOf('.');

		if (-1 == pos) {
			return valor;
		}

		return valor.substring(0, pos);
	}

	/**
	 * Drops the fraction only when it parses as the integer zero. For example, "12.00" gives "12",
	 * while "12.50" comes back unchanged, so a later integer parse fails. Without a dot the index
	 * is -1 and the whole string is tested, so "12" comes back as "12" and "0" goes through
	 * redondearString and comes back as "0". Any exception returns the input unchanged.
	 */
	public static String validarIntRedondeoString(String valor) {
		int pos = valor.indexOf('.');

		String resto = valor.substring(pos + 1, valor.length());

		try {
			if (0 != Integer.parseInt(resto)) {
				return valor;
			}
			return Util.redondearString(valor);
		} catch (Exception e) {
			return valor;
		}

	}

	/**
	 * Parses with a lenient formatter, after isEstampaFecha has already parsed the same text once.
	 * It returns null when either parse fails. The formatter is built outside any try block, so a
	 * pattern SimpleDateFormat rejects throws IllegalArgumentException to the caller.
	 */
	public static Timestamp conversionStringAEstampaFecha(String fechaString, String formato) {

		Date fecha = null;
		Timestamp estampaFecha = null;

		SimpleDateFormat formater = new SimpleDateFormat(formato);

		if (isEstampaFecha(fechaString, formato)) {
			try {
				fecha = formater.parse(fechaString);
				estampaFecha = new Timestamp(fecha.getTime());
			} catch (ParseException e) {
				return null;
			}
		}

		return estampaFecha;
	}

	/**
	 * Catches every exception, so a null value, a rejected pattern and unparseable text all give
	 * false. Leniency means out-of-range fields still pass.
	 */
	public static boolean isEstampaFecha(String fechaString, String formato) {

		Date fecha = null;
		SimpleDateFormat formater = new SimpleDateFormat(formato);

		try {
			fecha = formater.parse(fechaString);
			new Timestamp(fecha.getTime());
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	/**
	 * Only BigDecimal syntax is tested, because longValue discards the fraction instead of
	 * throwing. For example, "5512345678" and "1.5" pass, and "55-1234" fails.
	 */
	public static boolean isTelefono(String numero) {

		BigDecimal bdecimal = null;

		try {
			bdecimal = new BigDecimal(numero);
			bdecimal.longValue();
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	/**
	 * Gives the integer part of the parsed number: "5512345678.0" gives 5512345678 and "1E3" gives
	 * 1000. Text that fails isTelefono gives 0.
	 */
	public static Long regresaValorLongTelefono(String valor) {

		BigDecimal bdecimal = null;

		if (isTelefono(valor)) {
			try {
				bdecimal = new BigDecimal(valor);
				return bdecimal.longValue();
			} catch (Exception e) {
				return 0l;
			}
		} else {
			return 0l;
		}

	}

	/**
	 * Same conversion as regresaValorLongTelefono, but returned as text. Leading zeros are lost,
	 * so "0155" gives "155", and invalid input gives a blank string.
	 */
	public static String regresaValorStringTelefono(String valor) {

		BigDecimal bdecimal = null;

		if (isTelefono(valor)) {
			try {
				bdecimal = new BigDecimal(valor);
				return String.valueOf(bdecimal.longValue());
			} catch (Exception e) {
				return "";
			}
		} else {
			return "";
		}

	}

	/**
	 * Normalizes text for name comparisons: spaces removed, trimmed, lowercased. For example,
	 * "Nombre Cliente " gives "nombrecliente", and null gives a blank string.
	 */
	public static String comparaStringLowercase(String valor) {

		if (isNulo(valor)) {
			return "";
		}

		return valor.replace(" ", "").trim().toLowerCase();
	}

	public static boolean isArchivoNulo(File archivo) {
		if (null == archivo) {
			return true;
		}

		return false;
	}

	/**
	 * Checks a CSV header line against the expected columns. The number of comma-separated tokens
	 * must equal the number of columns. Then the tokens are compared in order with the column
	 * whose getPosicion is 1, 2 and so on, after comparaStringLowercase on both sides. Positions
	 * must run from 1 to n with no gaps; a missing position leaves get returning null, and
	 * getNombre then throws. Quoted commas are not handled, and empty fields are dropped by the
	 * tokenizer, so "a,,b" counts as two tokens.
	 */
	public static boolean isRenglonTitulosCorrectoCSV(List<InformacionColumna> informacionTitulos,
			String renglonEvaluar) {

		StringTokenizer tokens = new StringTokenizer(renglonEvaluar, ",");
		int posicionColumnaEnRenglon = 1;
		Map<Integer, InformacionColumna> mapaInformacionColumna = new HashMap<Integer, InformacionColumna>();

		if (tokens.countTokens() != informacionTitulos.size()) {
			return false;
		}

		for (InformacionColumna infoColumna : informacionTitulos) {
			mapaInformacionColumna.put(infoColumna.getPosicion(), infoColumna);
		}

		while (tokens.hasMoreTokens()) {

			if (!comparaStringLowercase(tokens.nextToken()).equalsIgnoreCase(
					comparaStringLowercase(mapaInformacionColumna.get(posicionColumnaEnRenglon).getNombre()))) {
				return false;
			}

			posicionColumnaEnRenglon++;
		}

		return true;
	}

	/**
	 * For a String parameter this is true for any non-null value, because null fails instanceof.
	 */
	public static boolean isString(String valor) {
		return valor instanceof String;
	}

	/**
	 * Splits on three cases. A required column with a blank value goes to
	 * esObligatorioConValorNulo. An optional column with a blank value fails when
	 * isDefineTipoValor is set; otherwise it gets the default from VALORES_BASICOS, so an optional
	 * INT column with "" yields Integer 0. Any other value is converted by regresaConversionTipo.
	 */
	public static ResultadoVO regresaValorTipoColumna(InformacionColumna informacionColumna, String valorLeido) {

		ResultadoVO resultado = new ResultadoVO();
		resultado.setExitoso(true);

		// Verificamos que no venga el valor como nulo o como vacio
		if (esObligatorioYEstaVacioONulo(informacionColumna.isDatoObligatorio(), valorLeido)) {
			return esObligatorioConValorNulo(informacionColumna, valorLeido);
		} else if (noEsObligatorioYEstaVacioONulo(informacionColumna.isDatoObligatorio(), valorLeido)) {
			if (informacionColumna.isDefineTipoValor()) {
				return new ResultadoVO(Boolean.FALSE, errorColumnaObligatorio(informacionColumna));
			} else {
				resultado.setObjectResult(regresaTipoBasico(informacionColumna.getTipo()));
				return resultado;
			}
		} else {
			// Regresar segun el tipo de dato
			return regresaConversionTipo(informacionColumna, valorLeido);
		}
	}

	public static boolean esObligatorioYEstaVacioONulo(boolean obligartorio, String valorLeido) {

		// isCadenaNulaOVacia also returns true for null, and blank here includes text made only of
		// spaces.
		return (obligartorio && (isNulo(valorLeido) || isCadenaNulaOVacia(valorLeido)));
	}

	public static boolean noEsObligatorioYEstaVacioONulo(boolean obligartorio, String valorLeido) {

		return (!obligartorio && (isNulo(valorLeido) || isCadenaNulaOVacia(valorLeido)));
	}

	/**
	 * A required but blank value passes only when the column type is VACIO or NULL, and then the
	 * result object is the TipoDato constant itself, not "" or null. Every other type fails with
	 * one message that names the column.
	 */
	public static ResultadoVO esObligatorioConValorNulo(InformacionColumna informacionColumna,
			String valorLeido) {

		ResultadoVO resultado = new ResultadoVO(Boolean.TRUE);

		switch (informacionColumna.getTipo()) {
			case VACIO: {
				resultado.setObjectResult(informacionColumna.getTipo());
				break;
			}
			case NULL: {
				resultado.setObjectResult(informacionColumna.getTipo());
				break;
			}
			default: {
				resultado.setExitoso(false);
				String error = "La columna " + informacionColumna.getNombre()
						+ " es un dato obligatorio, pero no se encontro valor.";
				resultado.setListaErrores(errorListaSencilla(error));
				break;
			}

		}

		return resultado;
	}

	public static List<String> errorColumnaObligatorio(InformacionColumna columnaFaltante) {

		return (new ArrayList<String>(Arrays.asList("El valor para la columna -"
				+ columnaFaltante.getNombre() + "<" + columnaFaltante.getTipo().toString()
				+ ">- es un dato obligatorio, pero no se ha encontrado ningun valor")));
	}

	/**
	 * Gives null both for types mapped to null and for types missing from the map, so callers
	 * cannot tell these cases apart.
	 */
	public static Object regresaTipoBasico(TipoDato tipo) {

		return VALORES_BASICOS.get(tipo);
	}

	/**
	 * Both conversion-error builders return a one-element mutable list; this one names the column,
	 * and the next names the pattern used instead.
	 */
	public static List<String> errorConversionTipo(String nombreColumna, String valor, TipoDato tipoDato) {

		return (new ArrayList<String>(Arrays.asList("El valor -" + valor + MSG_ERROR_COVER
				+ tipoDato.toString() + "> para la columna<" + nombreColumna + ">")));
	}

	public static List<String> errorConversionTipoPatron(String valor, TipoDato tipoDato, String patron) {

		return (new ArrayList<String>(Arrays.asList("El valor -" + valor + MSG_ERROR_COVER
				+ tipoDato.toString() + "> usando el patron: <" + patron + ">")));
	}

	/**
	 * Keeps the digit characters in their order, so "A-12b3" gives "123". Each character is tested
	 * on its own, so signs and dots are dropped because "-" or "." alone fails parseInt.
	 */
	public static String encontrarNumero(String valor) {
		String numero = "";

		for (char c : valor.toCharArray()) {
			if (Util.isInteger(String.valueOf(c))) {
				numero += Util.convierteStringAInteger(String.valueOf(c));
			}
		}

		return numero;
	}

	/**
	 * Collects every disallowed character rather than stopping at the first one, and joins them
	 * with ", " into one formatted message. Letters other than a, p and m fail, so a month name
	 * such as "Jan" is reported through "J" and "n".
	 */
	public static ResultadoVO isPatronFechaValido(String valor) {
		ResultadoVO resultado = new ResultadoVO(Boolean.TRUE);

		// EVALUAR QUE EL VALOR SOLO CONTENGA CARACTERES PERMITIDOS
		int errores = 0;
		String caracteresConError = "";
		for (char c : valor.toCharArray()) {
			// VALIDAR QUE SEAN SEPARADORES, DIGITOS, A, P, M
			if (isCaracterNoValidoEvaluacion(c)) {
				errores += 1;
				caracteresConError += String.valueOf(c) + ", ";
			}
		} // FIN FOR CARACTERES

		if (errores > 0) {
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(
					String.format(
							RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_DATE_PATTERN_CHAR"),
							caracteresConError, valor))));
		}

		return resultado;
	}

	/**
	 * Indica si el caracter no es separador, digito ni letra permitida (a, p, m).
	 * 
	 * @param caracter
	 * @return
	 */
	public static boolean isCaracterNoValidoEvaluacion(char caracter) {

		// A character is valid when any one of the three tests accepts it. For example, '/' passes
		// as a separator, '7' as a digit and 'P' as a permitted letter.
		return (!SEPARADORES_DATE.contains(String.valueOf(caracter)) && !isInteger(String.valueOf(caracter))
				&& !isCaracterPermitidoValorFecha(caracter));
	}

	/**
	 * Indica si el caracter es un digito o una letra permitida (a, p, m).
	 * 
	 * @param caracter
	 * @return
	 */
	public static boolean isValorNumericooCaracterPermitido(char caracter) {

		return (isInteger(String.valueOf(caracter)) || isCaracterPermitidoValorFecha(caracter));
	}

	/**
	 * Metodo que indica si un character es permitido para el valor del patron de
	 * fecha (am, pm, AM, PM)
	 * 
	 * @param caracter
	 * @return true si es <i>a,p,m</i> (minusculas o mayusculas)<br/>
	 *         false en caso contrario
	 */
	public static boolean isCaracterPermitidoValorFecha(char caracter) {

		return ("a".equalsIgnoreCase(String.valueOf(caracter))
				|| "p".equalsIgnoreCase(String.valueOf(caracter))
				|| "m".equalsIgnoreCase(String.valueOf(caracter)));
	}

	/**
	 * Metodo que permite verificar que el valor este de acuerdo al patron recibido.
	 * El patron contiene el formato de la fecha.
	 * 
	 * @param valor
	 * @param formato
	 * @return resultado exitoso si la informacion de la fecha es correcta <br/>
	 *         resultado con errores en caso contrario
	 */
	public static ResultadoVO isformatoFechaValido(String valor, String formato) {

		ResultadoVO resultado = new ResultadoVO(Boolean.TRUE);

		// Equal length is the precondition for every later step, which reads the value at pattern
		// positions by index.
		if (!isCadenasLongitudIgual(valor, formato)) {

			resultado.setExitoso(false);
			resultado
					.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(
							RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_DATE_TYPE_1"),
							valor, formato))));
			return resultado;
		}
		imprime("isformatoFechaValido>1>Pass isCadenasLongitudIgual");

		// Verificar am y pm en el patron y en el valor
		ResultadoVO resVerificaionAMPM = isCorrectoVerificacionAMPMEnElPatronYValorDate(valor, formato);
		if (!resVerificaionAMPM.isExitoso()) {

			resultado.setExitoso(false);
			resultado.setListaErrores(resVerificaionAMPM.getListaErrores());
			return resultado;
		}
		imprime("isformatoFechaValido>2> pass isCorrectoVerificacionAMPMEnElPatronYValorDate");

		// Verificar los caracteres correctos que debe contener el patron de la fecha
		Map<String, Object> resValidacionPreparacionFechaUsandoFormato = validacionPreparacionFechaUsandoFormato(
				formato);

		if (!(boolean) resValidacionPreparacionFechaUsandoFormato.get("isTodosLosCaracteresDelFormatoValidos")) {

			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(
					RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_DATE_TYPE_2"),
					resValidacionPreparacionFechaUsandoFormato.get("caracterGeneraProblema").toString(), formato))));
			return resultado;
		}
		imprime("isformatoFechaValido>3> pass validacionPreparacionFechaUsandoFormato");

		// Both maps are present because the previous check returned on any disallowed character,
		// and only that case leaves them out.
		Map<String, Integer> contenidoPatron = (Map<String, Integer>) resValidacionPreparacionFechaUsandoFormato
				.get("contenidoPatron");
		Map<String, List<Integer>> posicionesPatron = (Map<String, List<Integer>>) resValidacionPreparacionFechaUsandoFormato
				.get("posicionesPatron");
		Map<String, Object> verificacionMaximosPermitidos = null;

		// Verificar que cada caracter del patron aparezca un numero de veces permitido
		verificacionMaximosPermitidos = evaluaNumeroDeElementosPermitidos(contenidoPatron);
		if (!(boolean) verificacionMaximosPermitidos.get("isNumeroDeElementosPermitidos")) {

			resultado.setExitoso(false);
			// Uses the collected detail text when it is present; otherwise it falls back to the
			// generic ERROR_NUMBER_APPEARS message from the MENSAJE file.
			String valorError = Util.isNulo(verificacionMaximosPermitidos.get("caracterGeneradorProblema"))
					? String.format(
							RecuperaMensajes.regresaMensaje(ArchivoMensaje.MENSAJE, "ERROR_NUMBER_APPEARS"), valor)
					: verificacionMaximosPermitidos.get("caracterGeneradorProblema").toString();
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(valorError)));
			return resultado;
		}
		imprime("isformatoFechaValido>4> pass evaluaNumeroDeElementosPermitidos");

		// El patron contiene cada caracter en posiciones consecutivas
		ResultadoVO resIsPatronValidoSecuenciasCaracteres = isPatronValidoSecuenciaCaracteres(posicionesPatron, formato);
		if (!resIsPatronValidoSecuenciasCaracteres.isExitoso()) {

			resultado.setExitoso(false);
			resultado.setListaErrores(resIsPatronValidoSecuenciasCaracteres.getListaErrores());
			return resultado;
		}
		imprime("isformatoFechaValido>5> pass isPatronValidoSecuenciaCaracteres");

		// The callee's result is returned as it is, so the error list holds one message for each
		// date part that fails its range check.
		ResultadoVO resultadoEvaFecValUsandoFormat = evaluacionFechaValidaUsandoFormatoRecibido(posicionesPatron,
				valor, formato);
		if (!resultadoEvaFecValUsandoFormat.isExitoso()) {
			return resultadoEvaFecValUsandoFormat;
		}
		imprime("isformatoFechaValido>6> pass evaluacionFechaValidaUsandoFormatoRecibido");
		return resultado;
	}

	/**
	 * Metodo que evalue que en el patron y en el valor el uso de AM ó PM
	 * 
	 * @param valor
	 * @param patron
	 * @return
	 */
	public static ResultadoVO isCorrectoVerificacionAMPMEnElPatronYValorDate(String valor, String patron) {

		// Checks the pattern for the literal lowercase texts "am", "pm", "a.m." and "p.m.", and
		// the value for "a.m." and "p.m.", with one message per hit. The tests are case-sensitive
		// substring checks, so a value containing "am" or "PM" passes here, and the "aa" section
		// of the pattern is validated later. For example, the pattern "hh:mm am" is flagged for
		// "am".
		ResultadoVO resultado = new ResultadoVO(Boolean.TRUE);
		List<String> listaErrAmPmPatron = new ArrayList<String>(
				Arrays.asList("am", "pm", "a.m.", "p.m."));

		List<String> listaErrAmPmValor = new ArrayList<String>(
				Arrays.asList("a.m.", "p.m."));

		int errores = 0;
		List<String> lErrores = new ArrayList<String>();

		for (String elemetoError : listaErrAmPmPatron) {
			if (patron.contains(elemetoError)) {
				errores += 1;
				lErrores.add(String.format(
						RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_AMPM_FORMAT_DATE"),
						elemetoError, patron));
			}
		}
		for (String elementoError : listaErrAmPmValor) {
			if (valor.contains(elementoError)) {
				errores += 1;
				lErrores.add(String.format(
						RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_AMPM_VALUE_DATE"),
						elementoError, valor));
			}
		}

		if (errores > 0) {
			resultado.setExitoso(false);
			resultado.setListaErrores(lErrores);
		}

		return resultado;
	}


	/**
	 * One pass over the pattern sorts each character. A letter not in CARAC_PERMITIDOS_OCURRENCIAS
	 * is an error unless it is a separator, a repeated letter gets its count raised and its index
	 * appended, and a first occurrence starts both entries. The position counter also advances on
	 * separators, so the stored indexes point into the original pattern and also fit the value,
	 * which has the same length.
	 */
	public static Map<String, Object> validacionPreparacionFechaUsandoFormato(String formato) {

		Map<String, Object> resultado = new HashMap<String, Object>();
		resultado.put("isTodosLosCaracteresDelFormatoValidos", true);
		Map<String, Integer> contenidoPatron = new HashMap<String, Integer>(); // Lleva el control de caracteres y su
		// cantidad (segun el formato
		// definido)
		Map<String, List<Integer>> posicionesPatron = new HashMap<String, List<Integer>>();
		{
			int contadorElementos = 0;
			int posicion = 0;
			List<Integer> auxiliarPos = null;
			// Keys contiene el caracter y las posiciones de cada caracter en la cadena
			// patron
			int errores = 0;
			String caracterGeneradoresProblema = "";

			for (char c : formato.toCharArray()) {

				if (Util.isNulo(CARAC_PERMITIDOS_OCURRENCIAS.get(String.valueOf(c)))) {

					if (!SEPARADORES_DATE.contains(String.valueOf(c))) {

						errores += 1;
						caracterGeneradoresProblema += String.valueOf(c) + ", ";
					}
				} else if (!Util.isNulo(contenidoPatron.get(String.valueOf(c)))) { // Existe el caracter en el
					// patron
					contadorElementos = contenidoPatron.get(String.valueOf(c));
					contenidoPatron.put(String.valueOf(c), ++contadorElementos);

					auxiliarPos = null;
					auxiliarPos = posicionesPatron.get(String.valueOf(c));

					auxiliarPos.add(posicion);
					posicionesPatron.put(String.valueOf(c), auxiliarPos);

				} else { // Primera aparicion del caracter
					contenidoPatron.put(String.valueOf(c), 1);
					posicionesPatron.put(String.valueOf(c), new ArrayList<Integer>(Arrays.asList(posicion)));
				}

				posicion += 1;
			} // FIN FOR CARACTERES DEL FORMATO

			// Si se encontraron caracteres no permitidos por el patron se envia el error
			if (errores > 0) {
				resultado.put("isTodosLosCaracteresDelFormatoValidos", false);
				resultado.put("caracterGeneraProblema", caracterGeneradoresProblema);
			} else {
				resultado.put("contenidoPatron", contenidoPatron);
				resultado.put("posicionesPatron", posicionesPatron);
			} // FIN IF ERRORES

			return resultado;
		}
	}

	/**
	 * For each pattern letter, joins the value characters and pattern characters found at that
	 * letter's positions, then range-checks that slice. For example, with M=[3,4], the value
	 * "05/13/2021" gives "13" against "MM", and the month check fails. HashMap key order is
	 * unspecified, so the order of the messages is not fixed. Only the first message of each
	 * failing part is kept.
	 */
	public static ResultadoVO evaluacionFechaValidaUsandoFormatoRecibido(Map<String, List<Integer>> posicionesPatron,
			String valor, String formato) {

		ResultadoVO resultado = new ResultadoVO(Boolean.TRUE);

		String elementoFormado = "";
		String formatoFormado = "";
		List<String> elementosValor = pasarStringAListaLetraPorPosicion(valor);
		List<String> elementosFormato = pasarStringAListaLetraPorPosicion(formato);
		ResultadoVO resultadoValidacionContenido = new ResultadoVO();

		int errores = 0;
		List<String> erroresEncontrados = new ArrayList<String>();

		for (Object key : posicionesPatron.keySet()) {

			elementoFormado = "";
			formatoFormado = "";
			for (Integer ele : posicionesPatron.get(key)) {
				// Indexes the value by pattern positions, which relies on the equal-length check
				// made earlier in isformatoFechaValido.
				elementoFormado += elementosValor.get(ele);
				formatoFormado += elementosFormato.get(ele);
			}

			// SI LLEGAN RESULTADOS
			resultadoValidacionContenido = getValidacionFormatoDate(elementoFormado, formatoFormado);
			if (!resultadoValidacionContenido.isExitoso()) {
				errores += 1;
				erroresEncontrados.add(resultadoValidacionContenido.getListaErrores().get(0));
			}
		} // FIN FOR PATRONES
		if (errores > 0) {
			resultado.setExitoso(false);
			resultado.setListaErrores(erroresEncontrados);
		}

		return resultado;
	}

	/**
	 * Separa la cadena en una lista con un caracter por posicion.
	 * 
	 * @param fechaOFormato
	 * @return
	 */
	public static List<String> pasarStringAListaLetraPorPosicion(String fechaOFormato) {

		List<String> resultado = new ArrayList<String>();
		for (char c : fechaOFormato.toCharArray()) {
			resultado.add(String.valueOf(c));
		}

		return resultado;
	}

	/**
	 * Metodo que verifica que las secuencias de los caracteres del patron vayan en
	 * secuencia
	 * 
	 * @param posicionesPatron
	 * @param formato
	 * @return
	 */
	public static ResultadoVO isPatronValidoSecuenciaCaracteres(Map<String, List<Integer>> posicionesPatron,
			String formato) {

		// Any two stored positions of the same letter that differ by more than one are reported.
		// For example, "yy-MM-yy" gives y=[0,1,6,7], and the jump from 1 to 6 adds one message.
		// Every gap produces its own message.
		ResultadoVO resultado = new ResultadoVO(Boolean.TRUE);

		List<String> lErrores = new ArrayList<String>();
		int errores = 0;

		List<Integer> posicionesEntrada = new ArrayList<Integer>();
		int posicionActual = 0;

		for (Object key : posicionesPatron.keySet()) {

			posicionesEntrada = posicionesPatron.get(key);
			for (posicionActual = 0; posicionActual < posicionesEntrada.size(); posicionActual += 1) {

				if (posicionActual + 1 < posicionesEntrada.size()) {
					// La siguiente posicion debe ser consecutiva a la actual
					if (isRestaEntreAMenosBDiferenteDe1(posicionesEntrada.get(posicionActual + 1),
							posicionesEntrada.get(posicionActual))) {

						lErrores.add(mensajeErrorPosiciones(formato, posicionesEntrada, posicionActual));
						errores += 1;
					}
				}

			}// FIN FOR POSICIONES
		}

		if (errores > 0) {

			resultado.setExitoso(false);
			resultado.setListaErrores(lErrores);
		}

		return resultado;
	}

	// PIEZAS (nivel 3)
	/**
	 * Metodo que genera el mensaje de error cuando el formato tiene un patron que
	 * no es valido
	 * 
	 * @param formato
	 * @param posicionesEntrada
	 * @param posicionActual
	 * @return
	 */
	public static String mensajeErrorPosiciones(String formato, List<Integer> posicionesEntrada, int posicionActual) {

		// Quotes the stretch of the pattern between two separated occurrences, together with the
		// two characters at each end. For "yy-MM-yy" at index 1, positions 1 and 6 give the
		// stretch substring(1,7) = "y-MM-y" and the character pair "yy".
		String resultado = "";
		String allCaracateres = formato
				.substring(ultimaPosicionPatron(formato, posicionActual, 0, 0, posicionesEntrada),
						ultimaPosicionPatron(formato, posicionActual, 1, 1, posicionesEntrada));
		String caracter1 = formato.substring(ultimaPosicionPatron(formato, posicionActual, 0, 0, posicionesEntrada),
				ultimaPosicionPatron(formato, posicionActual, 0, 1, posicionesEntrada));
		String caracter2 = formato.substring(ultimaPosicionPatron(formato, posicionActual, 1, 0, posicionesEntrada),
				ultimaPosicionPatron(formato, posicionActual, 1, 1, posicionesEntrada));
		resultado = String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,
				"ERROR_EVAL_SEPARATION_PATTERNDATE"), allCaracateres, (caracter1 + caracter2));

		return resultado;
	}

	/**
	 * Metodo que nos indica el fin del patron en posicion posicionActual del
	 * patron.
	 * 
	 * @param patron
	 * @param posicionActual
	 * @param posicionIn     (0-->posicion actual, 1-->posicion posicionActual+1)
	 * @param posicionOut    0: rango inferior, 1: rango superior
	 * @param posicionesEntrada
	 * @return
	 */
	public static int ultimaPosicionPatron(String patron, int posicionActual, int posicionIn, int posicionOut,
			List<Integer> posicionesEntrada) {

		// +1 para el caso de la concatenacion, debemos de sumar 1 para que el substring
		// abarque ese elemento en el que se ubica
		int resultado = 0;

		// posicionIn picks the current or the next occurrence and posicionOut adds 1 to get an
		// exclusive substring end; the result is capped at the pattern length so substring never
		// runs past the end.
		resultado = posicionesEntrada.get(posicionActual + posicionIn) + posicionOut;

		return (resultado > patron.length()) ? patron.length() : resultado;

	}

	/**
	 * Se produce cuando el patron no tiene el caracter en secuencia
	 * 
	 * @param posicionMasUno
	 * @param posicionEnEvaluacion
	 * @return true cuando la resta entre ambos valores sea diferente a 1 <br/>
	 *         false en caso contrario
	 */
	public static boolean isRestaEntreAMenosBDiferenteDe1(int posicionMasUno, int posicionEnEvaluacion) {

		return (1 != posicionMasUno - posicionEnEvaluacion);
	}
	// FIN PIEZAS (nivel 3)

	public static ResultadoVO isPatronValidoSecuenciaCaracteres(String patron) {
		// cuenta errores si el elemento no pertenece a la lista de partes permitidas
		// de fecha
		ResultadoVO resultado = new ResultadoVO(Boolean.TRUE);

		List<String> partesFormato = new ArrayList<String>();
		String parteFormato = "";

		int numeroErrores = 0;
		String errores = "";

		// Splits the pattern at separators; the text after the last separator is the last part.
		for (char caracter : patron.toCharArray()) {

			if (SEPARADORES_DATE.contains(String.valueOf(caracter))) {
				partesFormato.add(parteFormato);
				parteFormato = "";
			} else {
				parteFormato += caracter;
			}

		} // FIN FOR CREAR PARTES DEL FORMATO
		partesFormato.add(parteFormato);

		for (String partes : partesFormato) {

			if (!POSIBLES_PARTES_DATE.contains(partes)) {
				LOGGER.debug("--> " + partes);
				numeroErrores += 1;
				errores += partes + ", ";
			}
		}

		if (numeroErrores > 0) {

			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(errores)));
		}

		return resultado;
	}

	public static ResultadoVO isFormatoAceptable(String formato) {

		List<PatronDate> posiblesSecciones = new ArrayList<PatronDate>();
		posiblesSecciones.add(PatronDate.YYYY);
		posiblesSecciones.add(PatronDate.YY);
		posiblesSecciones.add(PatronDate.MM);
		posiblesSecciones.add(PatronDate.MMINUTOS);
		posiblesSecciones.add(PatronDate.DD);
		posiblesSecciones.add(PatronDate.HH);
		posiblesSecciones.add(PatronDate.SS);
		posiblesSecciones.add(PatronDate.A);
		posiblesSecciones.add(PatronDate.AA);

		// itero por cada uno de los elementos del patron
		int longitud = 0;
		int vecesBuscada = 0;
		int inicioCadena = 0;
		int finalCadena = 0;
		String pedazoAEvaluar = "";
		int contadorEventos = 0;
		for (PatronDate elemento : posiblesSecciones) {
			longitud = elemento.getNombrePatronDate().length();
			vecesBuscada = (formato.length()) / longitud;

			inicioCadena = 0;
			contadorEventos = 0;
			// itero por cada uno de elemento buscado sobre el formato para partirlo y
			// revisar las posiciones donde se encuentra
			for (int conta = 1; conta <= vecesBuscada; conta++) {
				if (conta == vecesBuscada) {
					finalCadena = formato.length(); // Cuando se llega a la ultima posicion el final de la cadena es la
					// longitud de la cadena
				} else {
					// partimos formato en secciones de la longitud del elemento que se esta iterando
					finalCadena = inicioCadena + longitud;
				}
				pedazoAEvaluar = formato.substring(inicioCadena, finalCadena);

				if (elemento.equals(pedazoAEvaluar)) {
					contadorEventos += 1;
				}

				inicioCadena = finalCadena;

			}
			LOGGER.debug(elemento.getNombrePatronDate());
			LOGGER.debug(formato.indexOf(elemento.getNombrePatronDate()));
		}

		return null;
	}

	/**
	 * Verifica que cada caracter del patron aparezca un numero de veces permitido.
	 * 
	 * @param contenidoPatron
	 * @return
	 */
	public static Map<String, Object> evaluaNumeroDeElementosPermitidos(Map<String, Integer> contenidoPatron) {

		Map<String, Object> resultado = new HashMap<String, Object>();
		resultado.put("isNumeroDeElementosPermitidos", true);

		int numeroErrores = 0;
		String caracteresConErrror = "";
		List<String> lErrores = new ArrayList<String>();

		for (Object key : contenidoPatron.keySet()) {

			// A letter passes only if it has an entry and its count is one of the allowed counts.
			// The message for a failing letter shows the allowed list through List.toString, for
			// example "[2, 4]", or "0" when the letter has no entry.
			if (!Util.isNulo(CARAC_PERMITIDOS_OCURRENCIAS.get(key))
					&& CARAC_PERMITIDOS_OCURRENCIAS.get(key).contains(contenidoPatron.get(key))) {
				continue;
			}

			numeroErrores += 1;
			lErrores.add(String.format(
					RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "CHARCTER_N_VIEWS_ERROR"),
					key.toString(),
					(Util.isNulo(CARAC_PERMITIDOS_OCURRENCIAS.get(key)) ? "0"
							: CARAC_PERMITIDOS_OCURRENCIAS.get(key))));
		}

		if (numeroErrores > 0) {

			resultado.put("isNumeroDeElementosPermitidos", false);
			// Joins all per-letter messages, separated by spaces, into the single detail text that
			// isformatoFechaValido reports.
			for (String error : lErrores) {
				caracteresConErrror += error + " ";
			}
			resultado.put("caracterGeneradorProblema", caracteresConErrror);
		}

		return resultado;
	}

	/**
	 * 
	 * @param formatoFecha formato de la fecha a evaluar partiendo del patron, ejem:
	 *                     si el patron da yyyy El formato es 1999, si patron da dd
	 *                     -> formato = 25 ó si patron da HH -> formato=25
	 * @param patron       Patron leido del archivo
	 * @return
	 */
	public static ResultadoVO getValidacionFormatoDate(String formatoFecha, String patron) {

		ResultadoVO resultado = new ResultadoVO(Boolean.TRUE);
		// Maps the gathered pattern slice (such as "MM" or "dd") to a date section and checks the
		// matching value slice. For example, "13" against "MM" fails the month range, and a year
		// slice is accepted without any digit check. Both hour patterns share the 0–23 range, so a
		// 12-hour "hh" slice also accepts values up to 23.
		TipoDatoFecha tipoFecha = regresaTipoDatoFechaCorrespondiente(patron);
		imprime(("getValidacionFormatoDate>1>Patron:" + patron) + " -> " + tipoFecha);

		// segun el patron se evaluara el formato de la fecha
		switch (tipoFecha) {
			case ANIO:
				resultado.setExitoso(true);
				break;
			case MES:
				resultado = evaluacionNumeroMes(formatoFecha);
				break;

			case DIA:
				resultado = evaluacionNumeroDia(formatoFecha);
				break;

			case HORA:
				resultado = evaluacionNumeroHora(formatoFecha);
				break;

			case MINUTO_SEGUNDO:
				resultado = evaluacionNumeroMinutoSegundo(formatoFecha);
				break;

			case AM_PM:
				resultado = evaluacionAmPmHora(formatoFecha);
				break;

			// Slices that match no known part, such as "HHH", end up here with the
			// SECTION_DATE_PATTERN_NOT_FOUND message.
			default:
				resultado.setExitoso(false);
				resultado.setListaErrores(new ArrayList<String>(Arrays.asList(
						String.format(
								RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "SECTION_DATE_PATTERN_NOT_FOUND"),
								patron))));

				break;
		}

		return resultado;
	}

	/**
	 * reglas: El mes debe estar entre 1 y 12
	 * 
	 * @param formatoFecha
	 * @return
	 */
	public static ResultadoVO evaluacionNumeroMes(String formatoFecha) {

		ResultadoVO resultado = new ResultadoVO(Boolean.TRUE);

		// Non-numeric text converts to 0, so it fails the lower bound of 1; "00" and "13" also
		// fail.
		if (!isRangoMes(formatoFecha)) {
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(
					RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_MONTH_RANGE"),
					formatoFecha))));
		}

		return resultado;
	}

	/**
	 * reglas: El dia debe estar entre 1 y 31
	 * 
	 * @param formatoFecha
	 * @return
	 */
	public static ResultadoVO evaluacionNumeroDia(String formatoFecha) {

		ResultadoVO resultado = new ResultadoVO(Boolean.TRUE);

		// Values from 1 to 31 pass whatever the month, so "31" for February passes here. A later
		// strict parse may still reject the full date.
		if (!isRangoDias(formatoFecha)) {
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(
					RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_DAY_RANGE"),
					formatoFecha))));
		}

		return resultado;
	}

	/**
	 * reglas: La hora debe estar entre 0 y 23
	 * 
	 * @param formatoFecha
	 * @return
	 */
	public static ResultadoVO evaluacionNumeroHora(String formatoFecha) {

		ResultadoVO resultado = new ResultadoVO(Boolean.TRUE);
		// Non-numeric text converts to 0, so it passes this range check.
		if (!isRangoHorasDia(formatoFecha)) {
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(
					RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_HOUR_RANGE"),
					formatoFecha))));
		}

		return resultado;
	}

	/**
	 * reglas: Los minutos o segundos deben estar entre 0 y 59
	 * 
	 * @param formatoFecha
	 * @return
	 */
	public static ResultadoVO evaluacionNumeroMinutoSegundo(String formatoFecha) {
		ResultadoVO resultado = new ResultadoVO(Boolean.TRUE);

		if (!isRangoMinutosSegundo(formatoFecha)) {
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(
					RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_MINSEG_RANGE"),
					formatoFecha))));
		}

		return resultado;
	}

	/**
	 * Evalua la seccion am/pm de la hora
	 * 
	 * @param formatoFecha
	 * @return
	 */
	public static ResultadoVO evaluacionAmPmHora(String formatoFecha) {

		ResultadoVO resultado = new ResultadoVO(Boolean.TRUE);

		// The value slice taken from the "aa" positions must read "am" or "pm" in any case, so
		// "10:30 PM" with "hh:mm aa" passes. The count rule already requires exactly two 'a'
		// letters in the pattern.
		if (!(formatoFecha.equalsIgnoreCase("pm") || formatoFecha.equalsIgnoreCase("am"))) {
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(
					RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_FORMAT_AA"), formatoFecha))));
		}

		return resultado;
	}

	/**
	 * Regresa la seccion de fecha que corresponde al patron.
	 * 
	 * @param patronFecha
	 * @return
	 */
	public static TipoDatoFecha regresaTipoDatoFechaCorrespondiente(String patronFecha) {

		TipoDatoFecha tipoResultado;

		// The first test that matches decides the section, and any slice none of them matches is
		// UNKNOW. The PatronDate names are compared with case-sensitive equals.
		if (isFormatoAnioYYoYYYY(patronFecha)) {
			tipoResultado = TipoDatoFecha.ANIO;
		} else if (isFormatoMesMM(patronFecha)) {
			tipoResultado = TipoDatoFecha.MES;
		} else if (isFormatoDiadd(patronFecha)) {
			tipoResultado = TipoDatoFecha.DIA;
		} else if (isFormatoHoraHHohh(patronFecha)) {
			tipoResultado = TipoDatoFecha.HORA;
		} else if (isFormatoMinutoSegundommOss(patronFecha)) {
			tipoResultado = TipoDatoFecha.MINUTO_SEGUNDO;
		} else if (isFormatoAMPM(patronFecha)) {
			tipoResultado = TipoDatoFecha.AM_PM;
		} else {
			tipoResultado = TipoDatoFecha.UNKNOW;
		}
		imprime("regresaTipoDatoFechaCorrespondiente>1>tipoResultado: " + tipoResultado);
		return tipoResultado;
	}

	// Inicio FORMATOS
	public static boolean isFormatoAnioYYoYYYY(String patronFecha) {

		return (PatronDate.YYYY.getNombrePatronDate().equals(patronFecha)
				|| PatronDate.YY.getNombrePatronDate().equals(patronFecha));
	}

	/**
	 * Metodo que verifica que el patron corresponda al mes (MM)
	 * 
	 * @return
	 */
	public static boolean isFormatoMesMM(String patronFecha) {

		return PatronDate.MM.getNombrePatronDate().equals(patronFecha);
	}

	/**
	 * Metodo que verifica que el patron corresponda al dia (dd)
	 * 
	 * @return
	 */
	public static boolean isFormatoDiadd(String patronFecha) {

		return PatronDate.DD.getNombrePatronDate().equals(patronFecha);
	}

	public static boolean isFormatoHoraHHohh(String patronFecha) {
		return (PatronDate.HH24.getNombrePatronDate().equals(patronFecha)
				|| PatronDate.HH.getNombrePatronDate().equals(patronFecha));
	}

	public static boolean isFormatoMinutoSegundommOss(String patronFecha) {
		return (PatronDate.MMINUTOS.getNombrePatronDate().equals(patronFecha)
				|| PatronDate.SS.getNombrePatronDate().equals(patronFecha));
	}

	public static boolean isFormatoAMPM(String patronFecha) {

		return (PatronDate.AA.getNombrePatronDate().equals(patronFecha)
				|| PatronDate.A.getNombrePatronDate().equals(patronFecha));
	}

	// fin FORMATOS

	// Inicio RANGOS
	public static boolean isRangoMes(String valor) {

		// Text is converted with convierteStringAInteger, which truncates at a dot, so "07" gives
		// 7 and "1.9" gives 1.
		return convierteStringAInteger(valor) > 0 && convierteStringAInteger(valor) <= 12;
	}

	public static boolean isRangoDias(String valor) {

		return convierteStringAInteger(valor) > 0 && convierteStringAInteger(valor) <= 31;
	}

	public static boolean isRangoHorasDia(String valor) {

		return convierteStringAInteger(valor) >= 0 && convierteStringAInteger(valor) <= 23;
	}

	public static boolean isRangoMinutosSegundo(String valor) {

		return convierteStringAInteger(valor) >= 0 && convierteStringAInteger(valor) <= 59;
	}
	
	// Fin RANGOS

	/**
	 * Metodo que evalua el objeto proveniente de un resultset para extraer el tipo
	 * de dato correcto
	 * 
	 * @param informacionColumna
	 * @param objeto
	 * @return
	 */
	public static ResultadoVO regresaTipoDatoCorrectoDB2(InformacionColumna informacionColumna,
			Object objeto) {

		// Handles objects read from a result set. When an object already has the Java type the
		// column expects, it passes through unchanged. Otherwise its toString text goes through
		// regresaConversionTipo, so an Integer 42 in a NUMBER column becomes 42.0. TELEFONO, TIME
		// and DURACIONMINUTOS always take the text path. Types without a case here, such as VACIO,
		// NULL, ALFANUMERICO and MONEDA, fail with one message.
		ResultadoVO resultado = new ResultadoVO();
		resultado.setExitoso(true);
		List<String> lErrores = new ArrayList<String>();

		switch (informacionColumna.getTipo()) {
			case STRING:

				resultado = tipoDatoString(objeto);
				break;

			case NUMBER:

				resultado = evaluaRegresaTipoDato(informacionColumna, objeto);
				break;

			case DATE:

				resultado = regresaValorDate(informacionColumna, objeto);
				break;

			case BOOL:

				resultado = regresaValorBoolean(informacionColumna, objeto);
				break;

			case INT:

				resultado = regresaValorInteger(informacionColumna, objeto);
				break;

			case SHORT:

				resultado = regresaValorShort(informacionColumna, objeto);
				break;

			case LONG:

				resultado = regresaValorLong(informacionColumna, objeto);
				break;

			case BIGDECIMAL:

				resultado = regresaValorBigDecimal(informacionColumna, objeto);
				break;

			case TIMESTAMP:

				resultado = regresaValorTimeStamp(informacionColumna, objeto);
				break;

			case DOUBLE:

				resultado = regresaValorDouble(informacionColumna, objeto);
				break;

			case FLOAT:

				resultado = regresaValorFloat(informacionColumna, objeto);
				break;

			case TELEFONO:

				resultado = evaluaRegresaTipoDato(informacionColumna, objeto);

				break;

			case TIME:

				resultado = evaluaRegresaTipoDato(informacionColumna, objeto);

				break;

			case DURACIONMINUTOS:

				resultado = evaluaRegresaTipoDato(informacionColumna, objeto);

				break;

			default:
				resultado.setExitoso(false);
				lErrores.addAll(errorListaSencilla("No se encontro el tipo a procesar, verifique la informacion"));
				resultado.setListaErrores(lErrores);
		}

		return resultado;
	}

	/**
	 * The Object-typed overloads below serve regresaTipoDatoCorrectoDB2. Calls from
	 * regresaConversionTipo pass a String, so Java overload resolution picks the String-typed
	 * versions instead.
	 */
	public static ResultadoVO regresaValorDate(InformacionColumna informacionColumna, Object objeto) {

		ResultadoVO resultado = new ResultadoVO();

		if (objeto instanceof Date) {
			resultado.setObjectResult(objeto);
		} else {
			resultado = evaluaRegresaTipoDato(informacionColumna, objeto);
		}

		return resultado;
	}

	public static ResultadoVO regresaValorBoolean(InformacionColumna informacionColumna, Object objeto) {

		ResultadoVO resultado = new ResultadoVO();

		if (objeto instanceof Boolean) {
			resultado.setObjectResult(objeto);
		} else {
			resultado = evaluaRegresaTipoDato(informacionColumna, objeto);
		}

		return resultado;
	}

	public static ResultadoVO regresaValorInteger(InformacionColumna informacionColumna, Object objeto) {

		ResultadoVO resultado = new ResultadoVO();

		if (objeto instanceof Integer) {
			resultado.setObjectResult(objeto);
		} else {
			resultado = evaluaRegresaTipoDato(informacionColumna, objeto);
		}

		return resultado;
	}

	public static ResultadoVO regresaValorShort(InformacionColumna informacionColumna, Object objeto) {

		ResultadoVO resultado = new ResultadoVO();

		if (objeto instanceof Short) {
			resultado.setObjectResult(objeto);
		} else {
			resultado = evaluaRegresaTipoDato(informacionColumna, objeto);
		}

		return resultado;
	}

	public static ResultadoVO regresaValorLong(InformacionColumna informacionColumna, Object objeto) {

		ResultadoVO resultado = new ResultadoVO();

		if (objeto instanceof Long) {
			resultado.setObjectResult(objeto);
		} else {
			resultado = evaluaRegresaTipoDato(informacionColumna, objeto);
		}

		return resultado;
	}

	public static ResultadoVO regresaValorBigDecimal(InformacionColumna informacionColumna, Object objeto) {

		ResultadoVO resultado = new ResultadoVO();

		if (objeto instanceof BigDecimal) {
			resultado.setObjectResult(objeto);
		} else {
			resultado = evaluaRegresaTipoDato(informacionColumna, objeto);
		}

		return resultado;
	}

	public static ResultadoVO regresaValorTimeStamp(InformacionColumna informacionColumna, Object objeto) {

		ResultadoVO resultado = new ResultadoVO();

		if (objeto instanceof Timestamp) {
			resultado.setObjectResult(objeto);
		} else {
			resultado = evaluaRegresaTipoDato(informacionColumna, objeto);
		}

		return resultado;
	}

	public static ResultadoVO regresaValorDouble(InformacionColumna informacionColumna, Object objeto) {

		ResultadoVO resultado = new ResultadoVO();

		if (objeto instanceof Double) {
			resultado.setObjectResult(objeto);
		} else {
			resultado = evaluaRegresaTipoDato(informacionColumna, objeto);
		}

		return resultado;
	}

	public static ResultadoVO regresaValorFloat(InformacionColumna informacionColumna, Object objeto) {
		ResultadoVO resultado = new ResultadoVO();

		if (objeto instanceof Float) {
			resultado.setObjectResult(objeto);
		} else {
			resultado = evaluaRegresaTipoDato(informacionColumna, objeto);
		}

		return resultado;
	}

	/**
	 * A String is trimmed, and a Double becomes the text of its truncated int value, so 12.9 gives
	 * "12". Any other type leaves the result object unset.
	 */
	public static ResultadoVO tipoDatoString(Object objeto) {
		ResultadoVO resultado = new ResultadoVO();

		if (objeto instanceof String) {
			resultado.setExitoso(true);
			resultado.setObjectResult((((String) objeto).trim()));
		} else if (objeto instanceof Double) {
			resultado.setObjectResult(String.valueOf(((Double) objeto).intValue()));
		}

		return resultado;
	}

	/**
	 * Calls toString on the object, so a null object throws NullPointerException. The success flag
	 * and either the converted object or the error list are copied into a new result.
	 */
	public static ResultadoVO evaluaRegresaTipoDato(InformacionColumna informacionColumna,
			Object objeto) {

		ResultadoVO resultado = new ResultadoVO();
		ResultadoVO auxResultado = null;

		auxResultado = regresaConversionTipo(informacionColumna, objeto.toString());

		if (auxResultado.isExitoso()) {
			resultado.setExitoso(true);
			resultado.setObjectResult(auxResultado.getObjectResult());
		} else {
			resultado.setExitoso(false);
			resultado.setListaErrores(auxResultado.getListaErrores());
		}

		return resultado;
	}

	public static ResultadoVO regresaConversionTipo(InformacionColumna informacionColumna,
			String valor) {

		ResultadoVO resultado = new ResultadoVO();
		resultado.setExitoso(true);
		List<String> errores = new ArrayList<String>();

		// A blank value stops here with one message; past this point valor is trimmed and
		// non-blank.
		if (isNulo(valor) || isCadenaNulaOVacia(valor.trim())) {
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(
					Arrays.asList("No se encontro un valor para evaluar, verifique la informacion")));
			return resultado;
		}

		valor = valor.trim();

		switch (informacionColumna.getTipo()) {
			case VACIO:

				if (isCadenaNulaOVacia(valor) && (valor instanceof String)) {
					resultado.setObjectResult("");
				} else {
					errores.addAll(errorListaSencilla("El valor leido no es vacio, verifique su informacion"));
					resultado.setExitoso(false);
					resultado.setListaErrores(errores);
				}

				break;

			case NULL:
				// Any non-blank text in a NULL column yields a null result with success kept.
				resultado.setObjectResult(null);
				break;

			case STRING:
				resultado = regresaValorString(informacionColumna, valor);
				break;

			case NUMBER:
				resultado = regresaValorNumber(informacionColumna, valor);
				break;

			case DATE:
				resultado = regresaValorDate(informacionColumna, valor);
				break;

			case BOOL:
				// The text is read as the BOOL verifier reads it: 0, 1, true or false.
				resultado = new BooleanDefault().getValor(valor);
				break;

			case INT:
				resultado = regresaValorInteger(informacionColumna, valor);
				break;

			case SHORT:
				resultado = regresaValorShort(informacionColumna, valor);
				break;

			case LONG:
				resultado = regresaValorLong(informacionColumna, valor);
				break;

			case BIGDECIMAL:
				resultado = regresaValorBigDecimal(informacionColumna, valor);
				break;

			case TIMESTAMP:
				resultado = regresaValorTimeStamp(informacionColumna, valor);
				break;

			case DOUBLE:
				resultado = regresaValorDouble(informacionColumna, valor);
				break;

			case FLOAT:
				resultado = regresaValorFloat(informacionColumna, valor);
				break;

			case TELEFONO:
				resultado = regresaValorTelefono(informacionColumna, valor);
				break;

			case TIME:

				ResultadoVO resHora = new ResultadoVO();
				// The column pattern, for example "HH:mm", drives the length check, the padding
				// and the parse inside isHora.
				resHora = isHora(valor, informacionColumna.getPatron());

				if (resHora.isExitoso()) {
					resultado.setObjectResult(resHora.getObjectResult());
				} else {
					errores.addAll(resHora.getListaErrores());
					resultado.setExitoso(false);
					resultado.setListaErrores(errores);
				}
				break;

			case DURACIONMINUTOS:

				if (isDouble(valor)) {
					double valorDouble = convierteStringADouble(valor);
					valorDouble = Math.ceil(valorDouble);// redondea hacia el siguiente si es 60.23 redondea a 61
					// Math.ceil rounds toward positive infinity, so -2.5 gives -2. The cast to int
					// saturates at the int limits for very large values.
					resultado.setObjectResult((int) valorDouble);
				} else {
					errores.addAll(errorListaSencilla("Este tipo recibe valores Double para redondearse, verifique su informacion"));
					resultado.setExitoso(false);
					resultado.setListaErrores(errores);
				}
				break;

			case ALFANUMERICO:

				// Accepts only text that contains a dash. All non-digits are then removed and the
				// digits are read as a Long, so "55-1234-5678" gives 5512345678.
				if (isCadenaNulaOVacia(valor) || !(valor instanceof String)) {
					resultado.setExitoso(false);
					resultado.setListaErrores(errorListaSencilla(MSG_ERROR_VALOR_LEIDO + valor + MSG_ERROR_FORMA));

				} else {

					if (formaEnlaceTelmex(valor)) { // EXISTE LA FORMA - DENTRO DE LA CADENA
						//Se toman solo las cifras numericas
						Long valorLinea = 0l;
						try {
							valorLinea = Long.valueOf(removerValoresNoNumericos(valor));
						} catch (Exception e) {
							LOGGER.error("", e);
							valorLinea = 0l;
							resultado.setExitoso(false);
							resultado.setListaErrores(errorListaSencilla(
									MSG_ERROR_VALOR_LEIDO + valor + MSG_ERROR_FORMA));
						} 
						// This runs on the error path as well, so a failed result still carries 0
						// as its object.
						resultado.setObjectResult(valorLinea);// Se regresa el valor numerico
					} else { // NO HAY UNA FORMA VALIDA
						resultado.setExitoso(false);
						resultado.setListaErrores(errorListaSencilla(
								MSG_ERROR_VALOR_LEIDO + valor + MSG_ERROR_FORMA));
					}

				} // FIN VALIDACION DE VALOR

				break;

			case MONEDA:

				break;

			default:
				resultado.setExitoso(false);
				resultado.setListaErrores(errorListaSencilla(
						"No se encontro el tipo con el cual procesar el valor -" + valor + "-"));
		}

		return resultado;
	}

	public static ResultadoVO regresaValorString(InformacionColumna informacionColumna,
			String valor) {

		ResultadoVO resultado = new ResultadoVO();

		if (isString(valor)) {
			resultado.setObjectResult(valor);
		} else {
			resultado.setExitoso(false);
			resultado.setListaErrores(
					errorConversionTipo(informacionColumna.getNombre(), valor, informacionColumna.getTipo()));
		}

		return resultado;
	}

	public static ResultadoVO regresaValorNumber(InformacionColumna informacionColumna,
			String valor) {

		ResultadoVO resultado = new ResultadoVO();

		// On success the result holds a Double from Double.parseDouble, which accepts exponent
		// forms such as "1e3".
		if (isDouble(valor)) {
			resultado.setObjectResult(convierteStringADouble(valor));
		} else {
			resultado.setExitoso(false);
			resultado.setListaErrores(
					errorConversionTipo(informacionColumna.getNombre(), valor, informacionColumna.getTipo()));
		}

		return resultado;
	}

	public static ResultadoVO regresaValorDate(InformacionColumna informacionColumna,
			String valor) {

		ResultadoVO resultado = new ResultadoVO();
		ResultadoVO resultadoFecha = new ResultadoVO();

		// Any isDate failure is reported with a first line naming the column, followed by the date
		// errors.
		resultadoFecha = isDate(valor, informacionColumna.getPatron());

		if (resultadoFecha.isExitoso()) {
			resultado.setObjectResult(resultadoFecha.getObjectResult());
		} else {
			List<String> errores = new ArrayList<String>();
			resultado.setExitoso(false);
			errores.add(MSG_ERROR_COL + informacionColumna.getNombre());
			errores.addAll(resultadoFecha.getListaErrores());
			resultado.setListaErrores(errores);
		}

		return resultado;
	}

	public static ResultadoVO regresaValorInteger(InformacionColumna informacionColumna,
			String valor) {

		ResultadoVO resultado = new ResultadoVO();

		// "12.0" gives Integer 12, and "12.5" fails because its fraction is not zero.
		if (isInteger(valor)) {
			resultado.setObjectResult(convierteStringAInteger(valor));
		} else {
			resultado.setExitoso(false);
			resultado.setListaErrores(
					errorConversionTipo(informacionColumna.getNombre(), valor, informacionColumna.getTipo()));
		}

		return resultado;
	}

	public static ResultadoVO regresaValorShort(InformacionColumna informacionColumna,
			String valor) {

		ResultadoVO resultado = new ResultadoVO();

		if (isShort(valor)) {
			resultado.setObjectResult(convierteStringAShort(valor));
		} else {
			resultado.setExitoso(false);
			resultado.setListaErrores(
					errorConversionTipo(informacionColumna.getNombre(), valor, informacionColumna.getTipo()));
		}

		return resultado;
	}

	public static ResultadoVO regresaValorLong(InformacionColumna informacionColumna,
			String valor) {

		ResultadoVO resultado = new ResultadoVO();

		if (isLong(valor)) {
			resultado.setObjectResult(convierteStringALong(valor));
		} else {
			resultado.setExitoso(false);
			resultado.setListaErrores(
					errorConversionTipo(informacionColumna.getNombre(), valor, informacionColumna.getTipo()));
		}

		return resultado;
	}

	public static ResultadoVO regresaValorDouble(InformacionColumna informacionColumna,
			String valor) {

		ResultadoVO resultado = new ResultadoVO();
		boolean numeroNegativo = false;

		// Clean-up runs in this order: dollar signs are removed, parentheses become a leading
		// minus, then every dash is removed and the sign is kept in a flag. For example,
		// "$(1,234.50)" ends up as "1,234.50" with the negative flag set.
		valor = valor.replace("$", "");

		if (isParentesisNegativo(valor)) {
			valor = parentesisNegativos(valor);
		}

		if (-1 != valor.indexOf('-')) {
			numeroNegativo = true;
			valor = valor.replace("-", "");
		}

		// With no pattern the cleaned text must pass isDouble, so grouping commas fail. With a
		// pattern, the pattern is used as a Locale language code, and NumberFormat for that locale
		// parses the digits. For example, "1,234.50" with "en" gives 1234.5, or -1234.5 when the
		// negative flag is set.
		if (isCadenaNulaOVacia(informacionColumna.getPatron())) {

			if (isDouble(valor)) {
				if (numeroNegativo) {
					resultado.setObjectResult(-1d * convierteStringADouble(valor));
				} else {
					resultado.setObjectResult(convierteStringADouble(valor));
				}
			} else {
				resultado.setExitoso(false);
				resultado.setListaErrores(errorConversionTipo(informacionColumna.getNombre(), valor,
						informacionColumna.getTipo()));
			}

		} else {

			// Only digits, dots and commas may remain at this point, so "1 234" is rejected on the
			// space, with a first line naming the column.
			ResultadoVO resValidaValor = verificaValorSoloEnteros(valor);
			if (!resValidaValor.isExitoso()) {
				resultado.setExitoso(false);
				List<String> lErrors = new ArrayList<String>();
				lErrors.add(MSG_ERROR_COL + informacionColumna.getNombre());
				lErrors.addAll(resValidaValor.getListaErrores());
				resultado.setListaErrores(lErrors);
				return resultado;
			}

			Double numeroResultado = 0d;

			try {
				Locale local = new Locale(informacionColumna.getPatron());
				NumberFormat nf = NumberFormat.getNumberInstance(local);
				numeroResultado = nf.parse(valor).doubleValue();
			} catch (Exception e) {
				LOGGER.info("Error en regresaConversionTipo", e);
				resultado.setExitoso(false);
				resultado.setListaErrores(errorConversionTipoPatron(valor, informacionColumna.getTipo(),
						informacionColumna.getPatron()));
			}

			if (numeroNegativo) {
				resultado.setObjectResult(-1d * numeroResultado);
			} else {
				resultado.setObjectResult(numeroResultado);
			}
		}

		return resultado;
	}

	public static ResultadoVO regresaValorBigDecimal(InformacionColumna informacionColumna,
			String valor) {

		ResultadoVO resultado = new ResultadoVO();

		if (isBigDecimal(valor)) {
			resultado.setObjectResult(convierteStringABigDecimal(valor));
		} else {
			resultado.setExitoso(false);
			resultado.setListaErrores(
					errorConversionTipo(informacionColumna.getNombre(), valor, informacionColumna.getTipo()));
		}

		return resultado;
	}

	public static ResultadoVO regresaValorTimeStamp(InformacionColumna informacionColumna,
			String valor) {

		ResultadoVO resultado = new ResultadoVO();
		ResultadoVO restimestamp = new ResultadoVO();

		// Timestamp parsing follows the rules of isTimeStamp and uses the column pattern; failures
		// are listed after a line naming the column.
		restimestamp = isTimeStamp(valor, informacionColumna.getPatron());

		if (restimestamp.isExitoso()) {
			resultado.setObjectResult(restimestamp.getObjectResult());
		} else {
			List<String> errores = new ArrayList<String>();
			resultado.setExitoso(false);
			errores.add(MSG_ERROR_COL + informacionColumna.getNombre());
			errores.addAll(restimestamp.getListaErrores());
			resultado.setListaErrores(errores);
		}

		return resultado;
	}

	public static ResultadoVO regresaValorFloat(InformacionColumna informacionColumna,
			String valor) {

		ResultadoVO resultado = new ResultadoVO();

		if (isFloat(valor)) {
			// Values outside the float range become Infinity rather than failing, since isFloat
			// accepts them.
			resultado.setObjectResult(convierteStringAFloat(valor));
		} else {
			resultado.setExitoso(false);
			resultado.setListaErrores(
					errorConversionTipo(informacionColumna.getNombre(), valor, informacionColumna.getTipo()));
		}

		return resultado;
	}

	public static ResultadoVO regresaValorTelefono(InformacionColumna informacionColumna,
			String valor) {

		ResultadoVO resultado = new ResultadoVO();

		if (isTelefono(valor)) {
			// The result object is a Long from regresaValorLongTelefono, so "5512345678.0" gives
			// 5512345678.
			resultado.setObjectResult(regresaValorLongTelefono(valor));
		} else {
			resultado.setExitoso(false);
			resultado.setListaErrores(
					errorConversionTipo(informacionColumna.getNombre(), valor, informacionColumna.getTipo()));
		}

		return resultado;
	}

	/**
	 * Pads empty fields with a single space so a StringTokenizer split keeps them. For example,
	 * with "," the input "a,,b," becomes "a, ,b, ", and ",a" becomes " ,a". Input shorter than
	 * maxSeparators, or null, comes back unchanged.
	 */
	public static String ponerEspaciosBlancoEvitarNoTokens(String input, String character, int maxSeparators) {

		String result = input;
		String cOper = "";
		String finalStr = "";
		String tempStr = "";
		if (input != null) {
			if (input.length() >= maxSeparators) {

				for (int x = 0; x < input.length(); x++) {
					cOper = Character.toString(result.charAt(x));
					if (!cOper.equalsIgnoreCase(character)) {
						tempStr += cOper;
					} else {
						if (tempStr.length() == 0) {
							tempStr = " ";
						}
						finalStr += tempStr;
						finalStr += cOper;
						tempStr = "";
					}
				}
				if (tempStr.length() == 0) {
					tempStr = " ";
				}
				finalStr += tempStr;
				result = finalStr;
			}
		}
		return result;
	}

	/**
	 * Stops at the first character that is not a digit, dot or comma, and reports only that one.
	 * Signs and dollar signs are expected to have been removed already, as regresaValorDouble
	 * does.
	 */
	public static ResultadoVO verificaValorSoloEnteros(String valor) {

		ResultadoVO resultado = new ResultadoVO();
		resultado.setExitoso(true);
		List<String> valoresPermitidos = new ArrayList<String>(
				Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", ".", ","));

		for (char c : valor.toCharArray()) {

			if (!valoresPermitidos.contains(String.valueOf(c))) {
				resultado.setExitoso(false);

				resultado.setListaErrores(
						new ArrayList<String>(
								Arrays.asList("El caracter " + c + ", no es un valor numerico, punto o coma")));
				break;
			}
		}

		return resultado;
	}

	/**
	 * Builds a "Clase / Metodo / Error" header for log messages.
	 */
	public static String regresaInformacionClaseError(Class<?> clase, Object objeto) {

		return (" \n Clase: " + regresaNombreClase(clase) + " \n Metodo: " + regresaNombreMetodo(objeto)
				+ " \n Error:  ");
	}

	public static String regresaNombreMetodo(Object objeto) {
		// getEnclosingMethod returns a method only for a local or anonymous class declared inside
		// a method, for example new Object(){} passed from that method. For any other object it
		// returns null, and getName then throws NullPointerException.
		return objeto.getClass().getEnclosingMethod().getName();
	}

	public static String regresaNombreClase(Class<?> clase) {
		return clase.getName();
	}

	public static String pasarExponencialNumero(String valor) {

		String resultado = valor;

		// Only an uppercase E triggers conversion, and longValue drops the fraction. For example,
		// "5.5123456789E9" gives "5512345678", while "1e3" comes back unchanged.
		if (valor.contains("E")) {
			BigDecimal decimal = new BigDecimal(valor);
			resultado = String.valueOf(decimal.longValue());
		}

		return resultado;
	}

	/**
	 * When the counts match, every found column must be among the required ones, matched through
	 * ColumnaObligatoriaVO equality; each required column whose name matches is flagged with
	 * setEnTitulosArchivo. Those flags live on the caller's objects, and this method only ever
	 * sets them to true. For example, found [A,B,B] against required [A,B,C] passes the
	 * containment loop, then reports C as missing and B as repeated. When the counts differ, only
	 * the required names absent from the found list are reported, in one message.
	 */
	public static ResultadoVO verificacionColumnasRepetidasOInexistentes(List<InformacionColumna> columnasEncontradas,
			List<ColumnaObligatoriaVO> lColumnasObligatorias, String nombreArchivo) {

		ResultadoVO resultado = new ResultadoVO();
		resultado.setExitoso(true);

		if (columnasEncontradas.size() == lColumnasObligatorias.size()) {

			boolean valoresEncontrados = true;

			for (InformacionColumna infoCol : columnasEncontradas) {
				if (!lColumnasObligatorias.contains(new ColumnaObligatoriaVO(infoCol.getNombre()))) {
					valoresEncontrados = false;

					resultado.setExitoso(false);
					resultado.setListaErrores(errorListaSencilla(
							"No se encontro la columna -" + infoCol.getNombre() + "-, que es un dato obligatorio"));
					return resultado;
				}
			// Aqui podemos asegurar que tenemos todas las columnas encontradas y listadas
				// en obligatorias
				for (ColumnaObligatoriaVO colO : lColumnasObligatorias) {
					if (comparaStringLowercase(colO.getNombre())
							.equalsIgnoreCase(comparaStringLowercase(infoCol.getNombre()))) {
						colO.setEnTitulosArchivo(true);
					}
				}
			}// fin del for de las columnas encontradas

			if (valoresEncontrados) {

				List<String> columnasFaltantes = new ArrayList<String>();
				columnasFaltantes.add("En el archivo " + nombreArchivo + ", no se encontraron las siguientes columnas: ");

				boolean faltanColumnas = false;
				for (ColumnaObligatoriaVO colObligatoria : lColumnasObligatorias) {

					if (!colObligatoria.isEnTitulosArchivo()) {
						columnasFaltantes.add(" -" + colObligatoria.getNombre() + "- ");
						faltanColumnas = true;
					}
				}

				// The list keeps its header lines even when no repeats or gaps exist, but it is
				// returned only when a required column is missing.
				columnasFaltantes.add("Se encontraron las siguientes columnas repetidas: ");
				Set<InformacionColumna> quipu = new HashSet<InformacionColumna>(columnasEncontradas);

				for (InformacionColumna key : quipu) {
					if (Collections.frequency(columnasEncontradas, key) > 1) {
						columnasFaltantes.add("-" + key.getNombre() + "-");
					}
				}

				if (faltanColumnas) {

					resultado.setExitoso(false);
					resultado.setListaErrores(columnasFaltantes);
					return resultado;
				} else {
					return resultado;
				}

			} else {

				resultado.setExitoso(false);
				resultado.setListaErrores(errorListaSencilla("Faltan columnas definidas como obligatorias!"));
				return resultado;
			}

		} else {

			String columnasNoEncontradas = "";
			// This uses InformacionColumna equality built from the name alone. The trailing comma
			// and space are then removed by quitaUltimaComa.
			for (ColumnaObligatoriaVO cols : lColumnasObligatorias) {
				if (!columnasEncontradas.contains(new InformacionColumna(cols.getNombre()))) {
					columnasNoEncontradas += " -" + cols.getNombre() + "-, ";
				}
			}

			columnasNoEncontradas = Util.quitaUltimaComa(columnasNoEncontradas);
			resultado.setExitoso(false);
			resultado.setListaErrores(errorListaSencilla("En el archivo: " + nombreArchivo
					+ ", no se encontraron las siguientes columnas: " + columnasNoEncontradas));
			return resultado;
		}
	}

	/**
	 * Removes only the ' ' character, so "12 34" gives "1234", while tabs and other whitespace
	 * stay.
	 */
	public static String quitarEspaciosEnmedioCadena(String sTexto) {

		String sCadenaSinBlancos = "";
		for (int x = 0; x < sTexto.length(); x++) {
			if (sTexto.charAt(x) != ' ') {
				sCadenaSinBlancos = sCadenaSinBlancos + sTexto.charAt(x);
			}
		}
		return sCadenaSinBlancos;
	}

	public static String removerValoresNoNumericos(String cadena) {
		// Keeps ASCII digits only, so "(55) 1234-5678" gives "5512345678".
		return cadena.replaceAll("[^0-9]", "").trim();
	}

	public static boolean formaEnlaceTelmex(String valor) {

		// The only test is whether the value contains a dash.
		if (valor.indexOf('-') != -1) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * True when there is at least one opening parenthesis and the number of opening and closing
	 * parentheses is equal. Their order and placement are not checked, so "(12)" passes.
	 */
	public static boolean isParentesisNegativo(String cantidad) {

		int conParantesisIni = 0;
		int conParentesisFin = 0;

		for (char caracter : cantidad.toCharArray()) {

			if (caracter == '(') {
				conParantesisIni += 1;
			}

			if (caracter == ')') {
				conParentesisFin += 1;
			}
		}

		if (conParantesisIni > 0 && conParantesisIni == conParentesisFin) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Keeps the text between the first "(" and the first ")" and puts a minus in front, so
	 * "(1,500.00)" gives "-1,500.00". Text outside the parentheses is dropped, and null or empty
	 * input gives "0".
	 */
	public static String parentesisNegativos(String cantidad) {

		if (null == cantidad || 0 == cantidad.length()) {
			return "0";
		} else {
			int posParetesisInicial = cantidad.indexOf('(');
			int posParetesisFinal = cantidad.indexOf(')');

			return "-" + cantidad.substring(posParetesisInicial + 1, posParetesisFinal);
		}
	}

	public static boolean isNumeroEnteroNegativo(int valor) {

		return 0 > valor;
	}

	public static String getMensajeObjetoNuloOValorSiLoTiene(Object objeto) {
		if (isNulo(objeto)) {
			return "Objeto Nulo";
		} else {
			return objeto.toString();
		}
	}

	/**
	 * Keeps characters from code 32 to code 125 inclusive, dropping control characters, '~' and
	 * any non-ASCII letter. For example, "Año\t~" gives "Ao".
	 */
	public static String getCadenaConCaracteresPermitidos(String valor) {

		String resultado = "";

		if (isNulo(valor)) {
			return "";
		}

		for (char caracter : valor.toCharArray()) {

			if (isCaracterValido(caracter)) {
				resultado += caracter;
			} // FIN VALIDACION DE CARACTER
		} // FIN FOR DE EVALUACION DE LOS CARACTERES DE LA CADENA RECIBIDA

		return resultado;
	}

	public static boolean isCaracterValido(char caracter) {

		// 32 --> espacio
		// 125 --> }

		return (caracter >= 32 && caracter <= 125);
	}

	/**
	 * Routes through the VISIBLE constant, so the trace messages are written only if that constant
	 * is true.
	 */
	public static void imprime(String msg) {
		imprime(VISIBLE, msg);
	}

	public static void imprime(boolean visible, String msg) {
		// Even when visible is true, output is at debug level and also depends on log4j enabling
		// debug for the logger's category.
		if (visible) {
			LOGGER.debug(msg);
		}
	}

}
