package mx.vw.swf.archivo.lectura.fabrica;

import mx.vw.swf.archivo.lectura.enums.TipoOperacion;
import mx.vw.swf.archivo.lectura.interfaces.Fabricable;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.tipos.BooleanDefault;
import mx.vw.swf.archivo.lectura.utiles.Util;

/**
 * <p>
 * Nombre del Programa : FabricaBoolean.java
 * </p>
 * 
 * <p>
 * Clase que Implementa : {@link Fabricable}
 * </p>
 *
 *<p>
 * Descripcion General : Esta es la clase que se encarga de regresar la implementacion de la
 * interfaz {@link TipoValorVerificable} del tipo de datos Boolean, que nos servira para
 * trabajar con los tipos de datos del tipo Boolean
 * </p>
 *
 */
public class FabricaBoolean implements Fabricable
{
	/* (non Java-doc)
	 * @see mx.vw.swf.archivo.lectura.interfaces.Fabricable#regresaVerificadorTransformadorTipoDato(mx.vw.swf.archivo.lectura.enums.TipoOperacion)
	 */
	@Override
	public TipoValorVerificable regresaVerificadorTransformadorTipoDato( TipoOperacion tipoOperacion )
	{
		//Validamos si no nos pasaron un elemento, lo cual si es asi, por default creamos la clase default
		if ( Util.isNulo( tipoOperacion ) ) tipoOperacion = TipoOperacion.DEFAULT; 
		
		// Every branch below assigns this, so the returned verifier is never null.
		TipoValorVerificable resultado = null; //Creamos la variable resultado
		
		// Because null was already mapped to DEFAULT, the enum switch cannot throw
		// NullPointerException.
		switch ( tipoOperacion ) 
		{	
			case DEFAULT: //En el caso default
				resultado = new BooleanDefault();
				break;
			// No operation type has its own boolean implementation, so every value produces
			// BooleanDefault.
			default: //Si no se encuentra el tipo de operacion, le pasamos el default.
				resultado = new BooleanDefault(); 
				break;
		}//Fin del switch 
			
		return resultado; //Regresamos el resultado
	}//Fin del metodo regresaVerificadorTransformadorTipoDato.

}//Fin del proyecto de la clase FabricaBoolean
