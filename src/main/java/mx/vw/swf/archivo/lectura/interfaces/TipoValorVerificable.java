package mx.vw.swf.archivo.lectura.interfaces;

import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

/**
 * Verifies a value against a primitive type and converts it.
 */
public interface TipoValorVerificable 
{
	
	/**
	 * Método que verificará que el valor sea del tipo primitivo definido.
	 * 
	 * @param	valor
	 * 			Valor a verificar
	 * 
	 * @return	ResultadoVO
	 * 			Validación respecto al tipo de dato pertinente.
	 */
	ResultadoVO getValor(String valor);
	
	/**
	 * Same as getValor, but the value is parsed with the given format.
	 */
	ResultadoVO getValor(String valor, String formato);

	ResultadoVO getValorObjeto(Object valor);
	
	ResultadoVO getValorObjeto(Object valor, String formato);
	
	/**
	 * Returns the basic value that goes with the verified type.
	 */
	Object getValorBasico();
}
