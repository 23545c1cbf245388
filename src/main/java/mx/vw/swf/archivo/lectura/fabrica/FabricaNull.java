package mx.vw.swf.archivo.lectura.fabrica;

import mx.vw.swf.archivo.lectura.enums.TipoOperacion;
import mx.vw.swf.archivo.lectura.interfaces.Fabricable;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.tipos.NullDefault;
import mx.vw.swf.archivo.lectura.utiles.Util;

/**
 * <p>
 * Nombre del Programa 		: FabricaNull.java
 * </p>
 *
 * <p>
 * Clase que Implementa 	: {@link Fabricable}
 * </p>
 * 
 * <p>
 * Descripcion General 		: Esta es la clase que se encarga de regresar la implementacion de la
 * interfaz {@link TipoValorVerificable} del tipo de datos Null, que nos servira para
 * trabajar con los tipos de datos del tipo Nulo.
 * </p>
 *
 */
public class FabricaNull implements Fabricable
{
	/* (non Java-doc)
	 * @see mx.vw.swf.archivo.lectura.interfaces.Fabricable#regresaVerificadorTransformadorTipoDato(mx.vw.swf.archivo.lectura.enums.TipoOperacion)
	 */
	@Override
	public TipoValorVerificable regresaVerificadorTransformadorTipoDato( TipoOperacion tipoOperacion )
	{
		//Validamos si no nos pasaron un elemento, lo cual si es asi, por default creamos la clase default
		if ( Util.isNulo( tipoOperacion ) ) tipoOperacion = TipoOperacion.DEFAULT; 
		
		// Each path assigns a new NullDefault, so this factory never returns null.
		TipoValorVerificable resultado = null; //Creamos la variable resultado
		
		// Because null was replaced with DEFAULT above, the enum switch cannot throw
		// NullPointerException.
		switch (tipoOperacion) 
		{
			case DEFAULT: //En el caso default
				resultado = new NullDefault();
				break;
			// All operation types share NullDefault, so the result does not depend on the value
			// passed in.
			default: //En caso de no entrar a ninguno le pondremos por default
				resultado = new NullDefault(); 
				break;
		}//Fin del switch

		return resultado;
	}//Fin del metodo regresaVerificadorTransformadorTipoDato.
	
}//Fin de la clase FabricaNull.
