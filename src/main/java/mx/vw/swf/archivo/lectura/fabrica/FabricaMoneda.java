package mx.vw.swf.archivo.lectura.fabrica;

import mx.vw.swf.archivo.lectura.enums.TipoOperacion;
import mx.vw.swf.archivo.lectura.interfaces.Fabricable;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.tipos.MonedaDefault;
import mx.vw.swf.archivo.lectura.tipos.MonedaTelcel;
import mx.vw.swf.archivo.lectura.tipos.MonedaTelmex;
import mx.vw.swf.archivo.lectura.utiles.Util;

/**
 * <p>
 * Nombre del Programa 		: FabricaMoneda.java
 * </p>
 *
 * <p>
 * Clase que Implementa 	: {@link Fabricable}
 * </p>
 * 
 * <p>
 * Descripcion General 		: Esta es la clase que se encarga de regresar la implementacion de la
 * interfaz {@link TipoValorVerificable} del tipo de datos Moneda, que nos servira para
 * trabajar con los tipos de datos del tipo Moneda.
 * </p>
 *
 */
public class FabricaMoneda implements Fabricable
{
	/* (non Java-doc)
	 * @see mx.vw.swf.archivo.lectura.interfaces.Fabricable#regresaVerificadorTransformadorTipoDato(mx.vw.swf.archivo.lectura.enums.TipoOperacion)
	 */
	@Override
	public TipoValorVerificable regresaVerificadorTransformadorTipoDato( TipoOperacion tipoOperacion )
	{
		//Validamos si no nos pasaron un elemento, lo cual si es asi, por default creamos la clase default
		if ( Util.isNulo( tipoOperacion ) ) tipoOperacion = TipoOperacion.DEFAULT; 
		
		// Every branch assigns this, so the returned verifier is never null.
		TipoValorVerificable resultado = null; //Creamos la variable resultado
		
		// The earlier null-to-DEFAULT substitution keeps this switch from throwing on null input.
		switch (tipoOperacion) 
		{
			case TELCEL: //En caso del tipo Telcel
				resultado = new MonedaTelcel();
				break;
			case TELMEX: //En caso del tipo Telmex
				resultado = new MonedaTelmex();
				break;
			case DEFAULT: //En el caso default
				resultado = new MonedaDefault();
				break;
			// Operation types other than the two with their own currency classes fall back to
			// MonedaDefault. A new constant gets default currency handling unless a case is added
			// for it.
			default: //En caso de no entrar a ninguno le pondremos por default
				resultado = new MonedaDefault(); 
				break;
		}//Fin del switch

		return resultado;
	}//Fin del metodo regresaVerificadorTransformadorTipoDato.
	
}//Fin de la clase FabricaMoneda.
