package mx.vw.swf.archivo.lectura.interfaces;

import mx.vw.swf.archivo.lectura.enums.TipoOperacion;

/**
 * Abstracción hacia la fabrica de determinar el algoritmo verificador
 * correspondiente respecto a un tipo de dato.
 *
 */
public interface Fabricable 
{	
	/**
	 * Returns the verifier and transformer that the factory assigns to the given operation type.
	 */
	TipoValorVerificable regresaVerificadorTransformadorTipoDato(TipoOperacion tipoOperacion);
}
