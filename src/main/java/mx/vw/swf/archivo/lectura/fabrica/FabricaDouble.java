package mx.vw.swf.archivo.lectura.fabrica;

import mx.vw.swf.archivo.lectura.enums.TipoOperacion;
import mx.vw.swf.archivo.lectura.interfaces.Fabricable;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.tipos.DoubleDefault;
import mx.vw.swf.archivo.lectura.utiles.Util;

/**
 * <p>
 * Nombre del Programa : FabricaDouble.java
 * </p>
 * 
 * <p>
 * Clase que Implementa : {@link Fabricable}
 * </p>
 *
 *<p>
 * Descripcion General : Esta es la clase que se encarga de regresar la implementacion de la
 * interfaz {@link TipoValorVerificable} del tipo de datos Double, que nos servira para
 * trabajar con los tipos de datos del tipo Double
 * </p>
 *
 */
public class FabricaDouble implements Fabricable
{
	/* (non Java-doc)
	 * @see mx.vw.swf.archivo.lectura.interfaces.Fabricable#regresaVerificadorTransformadorTipoDato(mx.vw.swf.archivo.lectura.enums.TipoOperacion)
	 */
	@Override
	public TipoValorVerificable regresaVerificadorTransformadorTipoDato( TipoOperacion tipoOperacion )
	{
		//Validamos si no nos pasaron un elemento, lo cual si es asi, por default creamos la clase default
		if ( Util.isNulo( tipoOperacion ) ) tipoOperacion = TipoOperacion.DEFAULT; 
		
		// Each path through the switch assigns a new DoubleDefault, so the result is never null.
		TipoValorVerificable resultado = null; //Creamos la variable resultado
		
		// Null was replaced with DEFAULT above, so the enum switch cannot fail on null input.
		switch ( tipoOperacion ) 
		{	
			case DEFAULT: //En el caso default
				resultado = new DoubleDefault();
				break;
			// Every operation type other than DEFAULT also gets DoubleDefault. There is no
			// operation-specific double handling.
			default: //Si no se encuentra el tipo de operacion, le pasamos el default.
				resultado = new DoubleDefault(); 
				break;
		}//Fin del switch 
			
		return resultado; //Regresamos el resultado
	}//Fin del metodo regresaVerificadorTransformadorTipoDato.

}//Fin del proyecto de la clase FabricaDouble
