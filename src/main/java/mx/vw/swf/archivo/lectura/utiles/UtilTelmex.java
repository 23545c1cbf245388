package mx.vw.swf.archivo.lectura.utiles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

/**
 * caracterSigno is static but is filled by the constructor, so lookups return null until an
 * instance has been created.
 */
public class UtilTelmex {
	static final boolean VISIBLE = false;
	/**
	 * Guarda la relación entre el símbolo del archivo y el signo correspondiente 
	 */
	
	public UtilTelmex() {
		// "}" maps to "-0"; the minus is removed and parsing gives 0, so the multiplier is -1 with
		// value 0.
		caracterSigno.put("}", "-0");
		caracterSigno.put("{", "0");
		caracterSigno.put("A", "1");
		caracterSigno.put("B", "2");
		caracterSigno.put("C", "3");
		caracterSigno.put("D", "4");
		caracterSigno.put("E", "5");
		caracterSigno.put("F", "6");
		caracterSigno.put("G", "7");
		caracterSigno.put("H", "8");
		caracterSigno.put("I", "9");
		// Los que siguen a continuación usan signo negativo
		caracterSigno.put("J", "-1");
		caracterSigno.put("K", "-2");
		caracterSigno.put("L", "-3");
		caracterSigno.put("M", "-4");
		caracterSigno.put("N", "-5");
		caracterSigno.put("O", "-6");
		caracterSigno.put("P", "-7");
		caracterSigno.put("Q", "-8");
		caracterSigno.put("R", "-9");
	}

	/**
	 * Objeto logger que escribe en el archivo log.
	 */
	static final Logger LOGGER = Logger.getLogger(UtilTelmex.class);	
	
	/**
	 * Regresa el multiplicar y el valor real de cantidad, de acuerdo al cáracter unico asignado derivado del formato Telmex.<br>
	 * El simbolo de suma de Telmex es un cáracter único que representa muchos números y tiene signo positivo o negativo. <br>
	 * <br>
	 * 
	 * @param simbolo
	 *            cáracter único obtenido desde el archivo. Si no está definido o es nulo, la aplicación somete error.
	 * @return Map con el resultado resultado.getObjectResult() de la operación con 2 llaves: multiplicador que multiplica al valor, uno u 
	 * 			otro
	 * 			valor que borra el cáracter símbolo y regresa el número convertido
	 */	
	public ResultadoVO getMultiplicadorYValorMontoTelmex(String simbolo) {
		ResultadoVO resultado = new ResultadoVO(true);
		// Valor, agregado o no del negativo al símbolo, se agrega al map de respuesta
		Map<String,Integer> mapaResultado = new HashMap<String,Integer>();
		// Cantidad (1 o −1) con la que se debe multiplicar la parte numérica del valor
		int multiplicador = 1;
		// Valor numérico real derivado de la cantidad
		int valor = 0;
		boolean isNumeroValido = true;
		
		// The lookup is case-sensitive and uses the whole string, so "a" or "AB" is reported as an
		// unknown symbol.
		String numeroSigno = caracterSigno.get(simbolo); 
		imprime("getMultiplicadorYValorMontoTelmex>1>Simbolo a buscar <" + simbolo + "> = <" + numeroSigno + ">");
		// Si el símbolo no está definido se regresa error
		if (null != numeroSigno && !numeroSigno.isEmpty()) {
			// The sign is split off into the multiplier so that the value is always a non-negative
			// digit.
			if (numeroSigno.contains("-")) {
				multiplicador = -1;
				numeroSigno = numeroSigno.replace("-", "");
			}
		} else {
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(
					Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ERROR_TMX_MONEDA_SIMBOLO_DESCONOCIDO"), simbolo))));
			return resultado;
		}

		if (!Util.isInteger(numeroSigno) ) {
			isNumeroValido = false;
		}
		try {
			valor = Integer.parseInt(numeroSigno);			
		} catch (Exception e) {
			isNumeroValido = false;
		}

		if (!(isNumeroValido)) {
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(
					Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO,"ERROR_TMX_MONEDA_NO_NUMERICO"), simbolo))));
			return resultado;
		}

		imprime("getMultiplicadorYValorMontoTelmex>1>Multiplicador: <" + multiplicador +">" + " valor <" + valor + ">");
		
		// The caller gets a map under the keys "multiplicador" and "valor"; a signed amount is
		// multiplicador times valor.
		mapaResultado.put("multiplicador", multiplicador);
		mapaResultado.put("valor", valor);
		resultado.setObjectResult(mapaResultado);
		
		return resultado;
	}	
	
	public static void imprime(String msg) {
		if (VISIBLE) {
			LOGGER.info(msg);
		}
	}	
	
	/**
	 * Directorio de búsqueda de signo y dígito para los caracteres ‘mágicos’ de Telmex. Contiene una relación uno a uno de un caracter con un numero string: <br>
	 * 
	 */
	public static Map<String,String> caracterSigno = new HashMap<String,String>();
	
}
