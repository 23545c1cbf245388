package mx.vw.swf.archivo.lectura.fabrica;

import mx.vw.swf.archivo.lectura.enums.TipoOperacion;
import mx.vw.swf.archivo.lectura.interfaces.Fabricable;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.tipos.FloatDefault;
import mx.vw.swf.archivo.lectura.utiles.Util;

/**
 * <p>
 * Nombre del Programa 		: FabricaFloat.java
 * </p>
 *
 * <p>
 * Clase que Implementa 	: {@link Fabricable}
 * </p>
 * 
 * <p>
 * Descripcion General 		: Esta es la clase que se encarga de regresar la implementacion de la
 * interfaz {@link TipoValorVerificable} del tipo de datos Float, que nos servira para
 * trabajar con los tipos de datos del tipo Float.
 * </p>
 *
 */
public class FabricaFloat implements Fabricable
{
	/* (non Java-doc)
	 * @see mx.vw.swf.archivo.lectura.interfaces.Fabricable#regresaVerificadorTransformadorTipoDato(mx.vw.swf.archivo.lectura.enums.TipoOperacion)
	 */
	@Override
	public TipoValorVerificable regresaVerificadorTransformadorTipoDato( TipoOperacion tipoOperacion )
	{
		//Validamos si no nos pasaron un elemento, lo cual si es asi, por default creamos la clase default
		if ( Util.isNulo( tipoOperacion ) ) tipoOperacion = TipoOperacion.DEFAULT; 
		
		// Every branch assigns this, so the method never returns null.
		TipoValorVerificable resultado = null; //Creamos la variable resultado
		
		// A null operation was turned into DEFAULT earlier, so switching on the enum is safe from
		// NullPointerException.
		switch (tipoOperacion) 
		{
			case DEFAULT: //En el caso default
				resultado = new FloatDefault();
				break;
			// Any operation type other than DEFAULT still receives FloatDefault.
			default: //En caso de no entrar a ninguno le pondremos por default
				resultado = new FloatDefault(); 
				break;
		}//Fin del switch

		return resultado;
	}//Fin del metodo regresaVerificadorTransformadorTipoDato.
	
}//Fin de la clase FabricaFloat.
