package mx.vw.swf.archivo.lectura.fabrica;

import mx.vw.swf.archivo.lectura.enums.TipoOperacion;
import mx.vw.swf.archivo.lectura.interfaces.Fabricable;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.tipos.EnteroDefault;
import mx.vw.swf.archivo.lectura.tipos.EnteroTelcel;
import mx.vw.swf.archivo.lectura.utiles.Util;

/**
 * <p>
 * Nombre del Programa 		: FabricaInt.java
 * </p>
 *
 * <p>
 * Clase que Implementa 	: {@link Fabricable}
 * </p>
 * 
 * <p>
 * Descripcion General 		: Esta es la clase que se encarga de regresar la implementacion de la
 * interfaz {@link TipoValorVerificable} del tipo de datos Int, que nos servira para
 * trabajar con los tipos de datos del tipo Int.
 * </p>
 *
 */
public class FabricaInt implements Fabricable
{
	/* (non Java-doc)
	 * @see mx.vw.swf.archivo.lectura.interfaces.Fabricable#regresaVerificadorTransformadorTipoDato(mx.vw.swf.archivo.lectura.enums.TipoOperacion)
	 */
	@Override
	public TipoValorVerificable regresaVerificadorTransformadorTipoDato( TipoOperacion tipoOperacion )
	{
		//Validamos si no nos pasaron un elemento, lo cual si es asi, por default creamos la clase default
		if ( Util.isNulo( tipoOperacion ) ) tipoOperacion = TipoOperacion.DEFAULT; 
		
		// The switch assigns a fresh instance on every path, so the result is never null.
		TipoValorVerificable resultado = null; //Creamos la variable resultado
		
		// The parameter cannot be null here, because it was replaced with DEFAULT, so the switch
		// cannot throw.
		switch (tipoOperacion) 
		{
			case TELCEL: //En caso del tipo Telcel
				resultado = new EnteroTelcel();
				break;
			case DEFAULT: //En el caso default
				resultado = new EnteroDefault();
				break;
			// Operation types without a dedicated integer class use EnteroDefault. Only one
			// constant has its own implementation.
			default: //En caso de no entrar a ninguno le pondremos por default
				resultado = new EnteroDefault(); 
				break;
		}//Fin del switch

		return resultado;
	}//Fin del metodo regresaVerificadorTransformadorTipoDato.
	
}//Fin de la clase FabricaInt.
