package mx.vw.swf.archivo.lectura.fabrica;

import mx.vw.swf.archivo.lectura.enums.TipoOperacion;
import mx.vw.swf.archivo.lectura.interfaces.Fabricable;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.tipos.TimeStampDefault;
import mx.vw.swf.archivo.lectura.tipos.TimeStampTelcel;
import mx.vw.swf.archivo.lectura.utiles.Util;

/**
 * <p>
 * Nombre del Programa 		: FabricaTimeStamp.java
 * </p>
 *
 * <p>
 * Clase que Implementa 	: {@link Fabricable}
 * </p>
 * 
 * <p>
 * Descripcion General 		: Esta es la clase que se encarga de regresar la implementacion de la
 * interfaz {@link TipoValorVerificable} del tipo de datos TimeStamp, que nos servira para
 * trabajar con los tipos de datos del tipo TimeStamp
 * </p>
 *
 */
public class FabricaTimeStamp implements Fabricable
{
	/* (non Java-doc)
	 * @see mx.vw.swf.archivo.lectura.interfaces.Fabricable#regresaVerificadorTransformadorTipoDato(mx.vw.swf.archivo.lectura.enums.TipoOperacion)
	 */
	@Override
	public TipoValorVerificable regresaVerificadorTransformadorTipoDato( TipoOperacion tipoOperacion )
	{
		//Validamos si no nos pasaron un elemento, lo cual si es asi, por default creamos la clase default
		if ( Util.isNulo( tipoOperacion ) ) tipoOperacion = TipoOperacion.DEFAULT; 
		
		// Every branch assigns this, so callers always receive a non-null verifier.
		TipoValorVerificable resultado = null; //Creamos la variable resultado
		
		// Null input was mapped to DEFAULT earlier, so the enum switch will not throw
		// NullPointerException.
		switch (tipoOperacion) 
		{
			case TELCEL: //En caso del tipo Telcel
				resultado = new TimeStampTelcel();
				break;
			case DEFAULT: //En el caso default
				resultado = new TimeStampDefault();
				break;
			// Operation types other than the single one with its own timestamp class use
			// TimeStampDefault.
			default: //En caso de no entrar a ninguno le pondremos por default
				resultado = new TimeStampDefault(); 
				break;
		}//Fin del switch

		return resultado;
	}//Fin del metodo regresaVerificadorTransformadorTipoDato.
	
}//Fin de la clase FabricaTimeStamp
