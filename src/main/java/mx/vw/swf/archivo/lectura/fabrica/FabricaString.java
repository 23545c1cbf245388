package mx.vw.swf.archivo.lectura.fabrica;

import mx.vw.swf.archivo.lectura.enums.TipoOperacion;
import mx.vw.swf.archivo.lectura.interfaces.Fabricable;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.tipos.StringDefault;
import mx.vw.swf.archivo.lectura.tipos.StringTSystems;
import mx.vw.swf.archivo.lectura.tipos.StringTelmex;
import mx.vw.swf.archivo.lectura.utiles.Util;

/**
 * <p>
 * Nombre del Programa 		: FabricaString.java
 * </p>
 *
 * <p>
 * Clase que Implementa 	: {@link Fabricable}
 * </p>
 * 
 * <p>
 * Descripcion General 		: Esta es la clase que se encarga de regresar la implementacion de la
 * interfaz {@link TipoValorVerificable} del tipo de datos String, que nos servira para
 * trabajar con los tipos de datos del tipo String.
 * </p>
 *
 */
public class FabricaString implements Fabricable
{
	/* (non Java-doc)
	 * @see mx.vw.swf.archivo.lectura.interfaces.Fabricable#regresaVerificadorTransformadorTipoDato(mx.vw.swf.archivo.lectura.enums.TipoOperacion)
	 */
	@Override
	public TipoValorVerificable regresaVerificadorTransformadorTipoDato( TipoOperacion tipoOperacion )
	{
		//Validamos si no nos pasaron un elemento, lo cual si es asi, por default creamos la clase default
		if ( Util.isNulo( tipoOperacion ) ) tipoOperacion = TipoOperacion.DEFAULT; 
		
		// A new instance is assigned on every path, so the method never returns null.
		TipoValorVerificable resultado = null; //Creamos la variable resultado
		
		// Null input was already turned into DEFAULT, which keeps this enum switch from throwing
		// NullPointerException.
		switch (tipoOperacion) 
		{
			case TELMEX: //En caso del tipo Telmex
				resultado = new StringTelmex();
				break;
			case TSYSTEMS: //En caso del tipo TSystems
				resultado = new StringTSystems();
				break;
			case DEFAULT: //En el caso default
				resultado = new StringDefault();
				break;
			// Operation types without a dedicated string class use StringDefault. Only the two
			// constants listed above get their own string implementations.
			default: //En caso de no entrar a ninguno le pondremos por default
				resultado = new StringDefault(); 
				break;
		}//Fin del switch

		return resultado;
	}//Fin del metodo regresaVerificadorTransformadorTipoDato.
	
}//Fin de la clase FabricaString.
