package mx.vw.swf.archivo.lectura.fabrica;

import mx.vw.swf.archivo.lectura.enums.TipoOperacion;
import mx.vw.swf.archivo.lectura.interfaces.Fabricable;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.tipos.AlfaNumericoDefault;
import mx.vw.swf.archivo.lectura.tipos.AlfaNumericoTelmex;
import mx.vw.swf.archivo.lectura.utiles.Util;

/**
 * <p>
 * Nombre del Programa 		: FabricaAlfaNumerico.java
 * </p>
 * 
 * <p>
 * Clase que Implementa 	: {@link Fabricable}
 * </p>
 *
 * <p>
 * Descripcion General 		: Esta es la clase que se encarga de regresar la implementacion de
 * la interfaz {@link TipoValorVerificable} del tipo AlfaNumerico, que nos servira
 * para trabajar con los tipos de datos del tipo AlfaNumerico
 * </p>
 *
 */
public class FabricaAlfaNumerico implements Fabricable
{

	/* (non-Javadoc)
	 * @see mx.vw.swf.archivo.lectura.interfaces.Fabricable#regresaVerificadorTransformadorTipoDato(mx.vw.swf.archivo.lectura.enums.TipoOperacion)
	 */
	@Override
	public TipoValorVerificable regresaVerificadorTransformadorTipoDato( TipoOperacion tipoOperacion )
	{
		//Validamos si no nos pasaron un elemento, lo cual si es asi, por default creamos la clase default
		if ( Util.isNulo( tipoOperacion ) ) tipoOperacion = TipoOperacion.DEFAULT; 
		
		// This stays null only until the switch runs. Every branch assigns a new instance, so the
		// method never returns null.
		TipoValorVerificable resultado = null; //Creamos la variable resultado
		
		// The parameter was already replaced with DEFAULT when it was null, so the switch never
		// sees a null enum and cannot throw NullPointerException.
		switch (tipoOperacion) 
		{
			case TELMEX: //En caso del tipo Telmex
				resultado = new AlfaNumericoTelmex();
				break;
			case DEFAULT: //En el caso default
				resultado = new AlfaNumericoDefault();
				break;
			// Any operation type without its own alphanumeric implementation falls back to
			// AlfaNumericoDefault.
			default:
				resultado = new AlfaNumericoDefault(); 
				break;
		}//Fin del switch

		return resultado;
	}//Fin del metodo regresaVerificadorTransformadorTipoDato.
	
}//Fin de la clase FabricaAlfaNumerico
