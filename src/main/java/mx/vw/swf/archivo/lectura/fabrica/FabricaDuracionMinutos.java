package mx.vw.swf.archivo.lectura.fabrica;

import mx.vw.swf.archivo.lectura.enums.TipoOperacion;
import mx.vw.swf.archivo.lectura.interfaces.Fabricable;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.tipos.DuracionMinutosDefault;
import mx.vw.swf.archivo.lectura.utiles.Util;

/**
 * <p>
 * Nombre del Programa 		: FabricaDuracionMinutos.java
 * </p>
 *
 * <p>
 * Clase que Implementa 	: {@link Fabricable}
 * </p>
 * 
 * <p>
 * Descripcion General 		: Esta es la clase que se encarga de regresar la implementacion de la
 * interfaz {@link TipoValorVerificable} del tipo de datos Duracion Minutos, que nos servira para
 * trabajar con los tipos de datos del tipo DuracionMinutos.
 * </p>
 *
 */
public class FabricaDuracionMinutos implements Fabricable
{
	/* (non Java-doc)
	 * @see mx.vw.swf.archivo.lectura.interfaces.Fabricable#regresaVerificadorTransformadorTipoDato(mx.vw.swf.archivo.lectura.enums.TipoOperacion)
	 */
	@Override
	public TipoValorVerificable regresaVerificadorTransformadorTipoDato( TipoOperacion tipoOperacion )
	{
		//Validamos si no nos pasaron un elemento, lo cual si es asi, por default creamos la clase default
		if ( Util.isNulo( tipoOperacion ) ) tipoOperacion = TipoOperacion.DEFAULT; 
		
		// The switch always assigns this, so the caller never gets null back from this factory.
		TipoValorVerificable resultado = null; //Creamos la variable resultado
		
		// The null argument was already mapped to DEFAULT, which protects the enum switch from
		// NullPointerException.
		switch (tipoOperacion) 
		{
			case DEFAULT: //En el caso default
				resultado = new DuracionMinutosDefault();
				break;
			// All operation types share DuracionMinutosDefault, whatever value was passed in.
			default: //En caso de no entrar a ninguno le pondremos por default
				resultado = new DuracionMinutosDefault(); 
				break;
		}//Fin del switch

		return resultado;
	}//Fin del metodo regresaVerificadorTransformadorTipoDato.
	
}//Fin de la clase FabricaDuracionMinutos.
