/*
 * Converts a raw field value into a String wrapped in a ResultadoVO that is created as successful
 * and never marked failed. The pattern overloads ignore the pattern and delegate to the
 * one-argument forms. For object input, a Double or Float is cut to an int and zero-padded to six
 * digits, and any other object falls back to its toString text.
 */
package mx.vw.swf.archivo.lectura.tipos;

import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

public class StringTSystems implements TipoValorVerificable{

	@Override
	public Object getValorBasico() {
		return "";
	}

	@Override
	public ResultadoVO getValor(String dato) {
		ResultadoVO resultado = new ResultadoVO(true);
		// Null becomes the empty basic value; any other String passes through unchanged, without
		// trimming.
		if (null == dato) {
			resultado.setObjectResult(getValorBasico());
		} else if (dato instanceof String){
			resultado.setObjectResult(dato);
		} 
		return resultado;
	}

	@Override
	public ResultadoVO getValor(String dato, String patron) {
		return getValor(dato);
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato) {
		ResultadoVO resultado = new ResultadoVO(true);
		if (null == dato) {
			resultado.setObjectResult(getValorBasico());
		} else if (dato instanceof String){
			resultado.setObjectResult(dato);
		} else if (dato instanceof Double) {
			resultado.setObjectResult(regresaCodigo((Double)dato));
		} else if (dato instanceof Float) {
			resultado.setObjectResult(regresaCodigo((Float)dato));
		} else {
			resultado.setObjectResult(dato.toString());
		}
		return resultado;
	}

	@Override
	public ResultadoVO getValorObjeto(Object dato, String patron) {
		return getValorObjeto(dato);
	}
	
	public String regresaCodigo(Double codigo) {
		// intValue truncates toward zero, so 12.9 becomes 12 and is printed as 000012.
		return valor6Digitos(codigo.intValue());
	}
	

	public String regresaCodigo(Float codigo) {
		return valor6Digitos(codigo.intValue());
	}
	
	public String valor6Digitos(int valor) {
		// %06d pads with leading zeros up to width six but never cuts longer numbers: 1234567
		// stays 1234567, and -5 becomes -00005 because the sign takes one of the six places.
		return String.format("%06d", valor);
	}
}
