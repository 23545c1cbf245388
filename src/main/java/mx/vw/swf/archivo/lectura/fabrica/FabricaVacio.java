package mx.vw.swf.archivo.lectura.fabrica;

import mx.vw.swf.archivo.lectura.enums.TipoOperacion;
import mx.vw.swf.archivo.lectura.interfaces.Fabricable;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.tipos.VacioDefault;
import mx.vw.swf.archivo.lectura.tipos.VacioTelmex;
import mx.vw.swf.archivo.lectura.utiles.Util;

/**
 *<p>
 * Nombre del Programa 		: FabricaVacio.java
 * </p>
 * 
 *<p>
 * Fabrica que Implementa	: {@link Fabricable}
 * </p>
 *
 * <p>
 * Descripcion General		: Esta es la clase que se encarga de regresar la implementacion de la
 * interfaz {@link TipoValorVerificable} del tipo de datos Vacio.
 * </p>
 *
 */
public class FabricaVacio implements Fabricable
{

	/* (non-Javadoc)
	 * @see mx.vw.swf.archivo.lectura.interfaces.Fabricable#regresaVerificadorTransformadorTipoDato(mx.vw.swf.archivo.lectura.enums.TipoOperacion)
	 */
	@Override
	public TipoValorVerificable regresaVerificadorTransformadorTipoDato( TipoOperacion tipoOperacion )
	{
		//Validamos si no nos pasaron un elemento, lo cual si es asi, por default creamos la clase default
		if ( Util.isNulo( tipoOperacion ) ) tipoOperacion = TipoOperacion.DEFAULT; 
		
		// Every path assigns a new instance, so the method never returns null.
		TipoValorVerificable resultado = null; //Creamos la variable resultado
		
		// Because null was replaced with DEFAULT above, the enum switch is protected from
		// NullPointerException.
		switch (tipoOperacion) 
		{
			case TELMEX: //En caso del tipo Telmex
				resultado = new VacioTelmex();
				break;
			case DEFAULT: //En el caso default
				resultado = new VacioDefault();
				break;
			// Operation types other than the single one with its own empty-value class receive
			// VacioDefault.
			default: //En caso de no entrar a ninguno le pondremos por default
				resultado = new VacioDefault(); 
				break;
		}//Fin del switch

		return resultado;
	}//Fin del metodo regresaVerificadorTransformadorTipoDato.
	
}//Fin del Proyecto de la Factory FabricaVacio.java
