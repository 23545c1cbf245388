package mx.vw.swf.archivo.lectura.utiles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * String helpers that rewrite date and time text into a shape the parsing patterns accept.
 */
public class UtilesTelcel {
	private static final Logger LOGGER = Logger.getLogger(UtilesTelcel.class);
	private static final boolean VISIBLE = false;
	/**
	 * Constructor privado por omisión
	 */
	private UtilesTelcel() {

	}

	/**
	 * Intercambia en la cadena los elementos requeridos para ayudar con el patron y su correcta
	 * conversión a tipo
	 * 
	 * @param dato
	 * @return
	 */
	public static String regresaFormatoValido(String dato) {
		String resultado = dato;
		Map<String, String> mapElementosIntercambiables = new HashMap<String, String>();
		mapElementosIntercambiables.put("a.m.", "am");
		mapElementosIntercambiables.put("p.m.", "pm");
		mapElementosIntercambiables.put("AM", "am");
		mapElementosIntercambiables.put("PM", "pm");
		// HashMap iteration order is unspecified; because the keys do not overlap, the result does
		// not depend on it. For example, "3:05:00 p.m." becomes "3:05:00 pm".
		for (String key : mapElementosIntercambiables.keySet()) {
			resultado = resultado.replace(key, mapElementosIntercambiables.get(key));
		}
		return resultado;
	}

	/**
	 * Formula el nuevo string cuando requiere completar con ceros para fecha de tipo día o mes
	 * 
	 * @param valor
	 * @param patron
	 * @return
	 */
	public static String completarConCerosMesODia(String valor, String patron) {
		String resultado = valor;
		// solo aplica para los patrones de fecha hora con formato de 12 horas; la fecha es lo que
		// esta antes del primer espacio
		List<String> elementos = new ArrayList<String>(Arrays.asList("dd/MM/yyyy hh:mm:ss aa", "MM/dd/yyyy hh:mm:ss aa"));
		boolean isAplicable = false;
		// Only these two exact 12-hour patterns are padded; any other pattern returns the value
		// unchanged.
		if (elementos.contains(patron)) {
			isAplicable = true;
		}
		if (isAplicable) {
			int primerEspacio = valor.indexOf(' ');
			String subCadena = "";
			imprime("se encuntra en el primer vacio: " + primerEspacio);
			// A value without a space has no date part to isolate and is returned as is.
			if (primerEspacio != -1) {
				// se recupera el final
				String cadenaFinal = valor.substring(primerEspacio + 1, valor.length());
				// se identifica si la subcadena debe ser corregida y el patron permite realizarlo
				subCadena = valor.substring(0, primerEspacio);
				imprime("subCadena: <" + subCadena + "> " + subCadena.length());
				// With a four-digit year, 8 characters means both day and month have one digit
				// (1/2/2020 becomes 01/02/2020), and 9 means exactly one of them has a single
				// digit (1/12/2020 becomes 01/12/2020). Any other length is left untouched.
				if (8 == subCadena.length() || 9 == subCadena.length()) {
					switch (subCadena.length()) {
					// d/m/yyyy: se completan con ceros dia y mes
					case 8:
						imprime("caso 8: " + subCadena);
						resultado = ponleCeroCifra8CaracteresTelcel(subCadena) + " " + cadenaFinal;
						break;
					// solo uno de los dos (dia o mes) tiene un digito
					case 9:
						imprime("caso 9: " + subCadena);
						resultado = ponleCeroCifra9CaracteresTelcel(subCadena) + " " + cadenaFinal;
						break;
					default:
						resultado = valor;
						break;
					}
				}
			}
		}
		return resultado;
	}

	/**
	 * Permite recorrer el string completando a 2 caracteres por dato de fecha, se usa el tamaño
	 * 
	 * @param valor
	 * @return
	 */
	public static String ponleCeroCifra8CaracteresTelcel(String valor) {
		String resultado = valor;
		if (!Util.isNulo(valor) && 8 == valor.length()) {
			int valorInicio = 0;
			int valorFinal = 0;
			valorInicio = valor.indexOf('/');
			valorFinal = valor.lastIndexOf('/');
			// Requires two distinct slashes, with the first one not at index 0; otherwise the
			// value is returned unchanged.
			if (valorInicio > 0 && valorFinal > 0 && valorFinal > valorInicio) {
				String bloque1 = "";
				String bloque2 = "";
				bloque1 = valor.substring(0, valorInicio);
				bloque2 = valor.substring(valorInicio + 1, valorFinal);
				if (1 == bloque1.length()) {
					bloque1 = "0" + bloque1;
				}
				if (1 == bloque2.length()) {
					bloque2 = "0" + bloque2;
				}
				String bloque3 = valor.substring(valorFinal + 1, valor.length());
				resultado = bloque1 + "/" + bloque2 + "/" + bloque3;
			}
		}
		return resultado;
	}

	/**
	 * Permite recorrer el string completando a 2 caracteres el primer dato de fecha (d o m) que
	 * tenga un solo digito (dado que son 9 caracteres solo uno de los dos lo requiere)
	 * 
	 * @param valor
	 * @return
	 */
	public static String ponleCeroCifra9CaracteresTelcel(String valor) {
		String resultado = valor;
		if (!Util.isNulo(valor) && 9 == valor.length()) {
			int valorInicio = 0;
			int valorFinal = 0;
			valorInicio = valor.indexOf('/');
			valorFinal = valor.lastIndexOf('/');
			if (valorInicio > 0 && valorFinal > 0 && valorFinal > valorInicio) {
				String bloque3 = valor.substring(valorFinal + 1, valor.length());
				String bloque1 = "";
				String bloque2 = "";
				bloque1 = valor.substring(0, valorInicio);
				bloque2 = valor.substring(valorInicio + 1, valorFinal);
				// si requiere completar con ceros al uno completo se agrega a la variable correspondiente
				if (1 == bloque1.length()) {
					bloque1 = "0" + bloque1;
					resultado = bloque1 + "/" + bloque2 + "/" + bloque3;
				} else if (1 == bloque2.length()) {
					bloque2 = "0" + bloque2;
					resultado = bloque1 + "/" + bloque2 + "/" + bloque3;
				}
			}
		}
		return resultado;
	}

	/**
	 * Permite imprimir el valor de una cadena en el log
	 * 
	 * @param msg
	 */
	static void imprime(String msg) {
		// VISIBLE is false, so these trace messages are never logged, although their strings are
		// still built by callers.
		if (VISIBLE) {
			LOGGER.debug(msg);
		}
	}
}
