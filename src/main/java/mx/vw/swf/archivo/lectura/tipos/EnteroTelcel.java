package mx.vw.swf.archivo.lectura.tipos;

import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

/**
 * Every string conversion returns null instead of a result, so callers must handle null; object
 * conversion succeeds with a null value.
 */
public class EnteroTelcel implements TipoValorVerificable{

	public Object getValorBasico(){
		return null;
	}
	
	public ResultadoVO getValor (String dato){
		return null;
		
	}
	
	public ResultadoVO getValor(String dato,String patron){
		return null;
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
}
