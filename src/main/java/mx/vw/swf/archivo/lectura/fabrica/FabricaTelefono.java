package mx.vw.swf.archivo.lectura.fabrica;

import mx.vw.swf.archivo.lectura.enums.TipoOperacion;
import mx.vw.swf.archivo.lectura.interfaces.Fabricable;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.tipos.TelefonoDefault;
import mx.vw.swf.archivo.lectura.utiles.Util;

/**
 * <p>
 * Nombre del Programa 		: FabricaTelefono.java
 * </p>
 *
 * <p>
 * Clase que Implementa 	: {@link Fabricable}
 * </p>
 * 
 * <p>
 * Descripcion General 		: Esta es la clase que se encarga de regresar la implementacion de la
 * interfaz {@link TipoValorVerificable} del tipo Telefono.
 * </p>
 *
 * 
 */
public class FabricaTelefono implements Fabricable
{

	/* (non Java-doc)
	 * @see mx.vw.swf.archivo.lectura.interfaces.Fabricable#regresaVerificadorTransformadorTipoDato(mx.vw.swf.archivo.lectura.enums.TipoOperacion)
	 */
	@Override
	public TipoValorVerificable regresaVerificadorTransformadorTipoDato( TipoOperacion tipoOperacion )
	{
		//Validamos si no nos pasaron un elemento, lo cual si es asi, por default creamos la clase default
		if ( Util.isNulo( tipoOperacion ) ) tipoOperacion = TipoOperacion.DEFAULT; 
				
		// Each branch assigns this, so the returned verifier is never null.
		TipoValorVerificable resultado = null; //Creamos la variable resultado
				
		// Because null was replaced with DEFAULT above, the switch cannot fail on a null enum.
		switch (tipoOperacion) 
		{
			case DEFAULT: //En el caso default
				resultado = new TelefonoDefault();
				break;
			// No operation type has its own phone implementation, so every value yields
			// TelefonoDefault.
			default: //En caso de no entrar a ninguno le pondremos por default
				resultado = new TelefonoDefault();
				break;
		}//Fin del switch

		return resultado;
	}//Fin del metodo regresaVerificadorTransformadorTipoDato.
	
}//Fin de la clase FabricaTelefono
