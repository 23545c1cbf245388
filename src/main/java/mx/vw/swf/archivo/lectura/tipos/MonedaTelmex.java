/*
 * Decodes a signed currency amount whose last character stands for both the sign and the final
 * digit, and returns it as a Double with two decimals. getValor sends non-empty text to
 * regresaNumeroYSigno. That method asks UtilTelmex for the multiplier and digit of the last
 * character, rebuilds the digit string, splits off its last two digits as cents, parses both parts
 * through conversionIntegerTelmex and multiplies by the sign. getValorObjeto ignores its argument
 * and returns 0.0.
 */
package mx.vw.swf.archivo.lectura.tipos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.utiles.UtilTelmex;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

/**
 * implementacion de interface {@link TipoValorVerificable}. <br/>
 * hace la validacion del dato moneda para telmex, {@link #getValor(String, String)} delega en {@link #getValor(String)}.
 **/
public class MonedaTelmex implements TipoValorVerificable {
	
	/**
	 * Keeps imprime silent; when true, every message goes both to the logger at debug level and to
	 * standard output.
	 */
	final static boolean VISIBLE = false;
	
	final static Logger LOGGER = Logger.getLogger(MonedaTelmex.class);
	
	/**
	 * regresa una instancia de {@link Double}, con valor de 0.0.
	 **/
	@Override
	public Object getValorBasico() {
		return Double.valueOf("0.0");
	}
	
	@Override
	public ResultadoVO getValor(String dato) {
		ResultadoVO resultado  = new ResultadoVO(true);
		if(Util.isCadenaNulaOVacia(dato)){
			resultado.setObjectResult(getValorBasico());
			return resultado;
		}
		ResultadoVO resultadoNumeroSigno = regresaNumeroYSigno(dato);
		if(!resultadoNumeroSigno.isExitoso())
			return resultadoNumeroSigno;
		resultado.setObjectResult(resultadoNumeroSigno.getObjectResult());
		return resultado;
	}

	@Override
	public ResultadoVO getValor(String dato, String patron) {
		return getValor(dato);
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato) {
		ResultadoVO resultado = new ResultadoVO(true);
		resultado.setObjectResult(getValorBasico());
		return resultado;
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato, String patron) {
		return getValorObjeto(dato);
	}
	
	/**
	 * convierte el monto telmex: el ultimo caracter indica el multiplicador de signo y el ultimo digito,
	 * los dos ultimos digitos resultantes son los decimales.
	 * @param dato monto en formato telmex
	 * @return un {@link ResultadoVO} con el monto como {@link Double} o con la lista de errores
	 **/
	public ResultadoVO regresaNumeroYSigno(String dato){
		ResultadoVO resultado  = new ResultadoVO(true);
		Integer signomultiplicador = 1;
		int numeroDecimales = 2;
		// dato must be non-empty for both substrings, which getValor ensures before calling.
		String signoFinal = dato.substring(dato.length()-1, dato.length());
		String restoValor = dato.substring(0,dato.length()-1);
		UtilTelmex utilTelmex = new UtilTelmex();
		// The map read below under the keys multiplicador and valor supplies the factor applied to
		// the final amount and the digit that replaces the last character.
		ResultadoVO resultadoSimbolo = utilTelmex.getMultiplicadorYValorMontoTelmex(signoFinal);
		if(!resultadoSimbolo.isExitoso()){
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_TELMEX_MONEDA_CANDIDATO"),dato))) );
			return resultado;
		}
		Map<String,Integer> mapaValores = (Map<String, Integer>) resultadoSimbolo.getObjectResult();
		signomultiplicador = mapaValores.get("multiplicador");
		Integer valor = mapaValores.get("valor");
		imprime("Multiplicador: <" +signomultiplicador +">"+" valor: <"+ valor+">");
		// Example: with restoValor "1234" and a returned digit 5, resultadoFinal is "12345", which
		// is split below into the integer part "123" and the decimals "45".
		String resultadoFinal = (restoValor+String.valueOf(valor)).trim();
		// At least three characters are needed so that one integer digit remains after the two
		// decimals; shorter text fails with a single empty message.
		if((numeroDecimales+1)>resultadoFinal.length()){
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList("")) );
			return resultado;
		}
		String puntoDecimal = resultadoFinal.substring(resultadoFinal.length()-numeroDecimales, resultadoFinal.length());
		restoValor = resultadoFinal.substring(0,resultadoFinal.length()-numeroDecimales);
		
		int valorEntero = 0;
		int valorDecimal = 0;
		// The first call converts the two decimal digits and the second the integer part.
		ResultadoVO resultadoEntero = conversionIntegerTelmex(dato, puntoDecimal,"ERROR_COIN_DEC_TELMEX");
		if(!resultadoEntero.isExitoso())
			return resultadoEntero;
		valorDecimal = (Integer)resultadoEntero.getObjectResult();
		
		// The integer part goes through int, so more digits than int holds fail here with
		// ERROR_COIN_ENT_TELMEX.
		resultadoEntero = conversionIntegerTelmex(dato, restoValor,"ERROR_COIN_ENT_TELMEX");
		if(!resultadoEntero.isExitoso())
			return resultadoEntero;
		valorEntero = (Integer)resultadoEntero.getObjectResult();
		
		Double resultadoMoneda = new Double("0.0");
		// cantidadFinal repeats the string parsed below so that the error message can show it.
		String cantidadFinal = (String.valueOf(valorEntero)+"."+completar2DigitosDecimal(valorDecimal));
		try{
			resultadoMoneda = Double.valueOf(String.valueOf(valorEntero)+"."+completar2DigitosDecimal(valorDecimal));
			resultado.setObjectResult(resultadoMoneda*signomultiplicador);
		}
		catch(Exception e){
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_COIN_CONVER"),cantidadFinal))) );
			return resultado;
		}
		return resultado;
	}
	
	/**
	 * Parsing as int drops a leading zero, so "05" becomes 5; padding restores "05" so that the
	 * amount reads 7.05 rather than 7.5.
	 */
	public String completar2DigitosDecimal(int valorDecimal){
		String valorDecimalString = String.valueOf(valorDecimal);
		if(valorDecimalString.length()<2)
			valorDecimalString = "0"+valorDecimalString;
		return valorDecimalString;
	}
	
	/**
	 * On failure, the message named by msgError is filled with the whole dato and then the failing
	 * part, in that order.
	 */
	public ResultadoVO conversionIntegerTelmex(String valor, String conversionParte, String msgError){
		ResultadoVO resultado = new ResultadoVO(true);
		try{
			resultado.setObjectResult(Integer.parseInt(conversionParte));
		}
		catch(Exception e){
			resultado.setExitoso(false);
			resultado.setListaErrores(new ArrayList<String>(Arrays.asList(String.format(RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, msgError),valor,conversionParte))) );
			return resultado;
		}
		return resultado;
	}
	
	public void imprime(String msg){
		if(VISIBLE){
			LOGGER.debug(msg);
			System.out.println(msg);
		}
	}

}
