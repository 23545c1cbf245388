package mx.vw.swf.archivo.lectura.fabrica;

import mx.vw.swf.archivo.lectura.enums.TipoOperacion;
import mx.vw.swf.archivo.lectura.interfaces.Fabricable;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.tipos.BigDecimalDefault;
import mx.vw.swf.archivo.lectura.utiles.Util;

/**
 * <p>
 * Nombre del Programa : FabricaBigDecimal.java
 * </p>
 * 
 * <p>
 * Clase que Implementa : {@link Fabricable}
 * </p>
 *
 *<p>
 * Descripcion General : Esta es la clase que se encarga de regresar la implementacion de la
 * interfaz {@link TipoValorVerificable} del tipo de datos BigDecimal, que nos servira para
 * trabajar con los tipos de datos del tipo BigDecimal
 * </p>
 *
 */
public class FabricaBigDecimal implements Fabricable
{
	/* (non Java-doc)
	 * @see mx.vw.swf.archivo.lectura.interfaces.Fabricable#regresaVerificadorTransformadorTipoDato(mx.vw.swf.archivo.lectura.enums.TipoOperacion)
	 */
	@Override
	public TipoValorVerificable regresaVerificadorTransformadorTipoDato( TipoOperacion tipoOperacion )
	{
		//Validamos si no nos pasaron un elemento, lo cual si es asi, por default creamos la clase default
		if ( Util.isNulo( tipoOperacion ) ) tipoOperacion = TipoOperacion.DEFAULT; 
		
		// This is assigned on every path through the switch, so the caller always gets a non-null
		// verifier.
		TipoValorVerificable resultado = null; //Creamos la variable resultado
		
		// A null type was turned into DEFAULT above, which keeps the enum switch from throwing on
		// null.
		switch ( tipoOperacion ) 
		{	
			case DEFAULT: //En el caso default
				resultado = new BigDecimalDefault();
				break;
			// Every TipoOperacion value ends up here except DEFAULT, so all operations share
			// BigDecimalDefault.
			default: //Si no se encuentra el tipo de operacion, le pasamos el default.
				resultado = new BigDecimalDefault(); 
				break;
		}//Fin del switch 
			
		return resultado; //Regresamos el resultado
	}//Fin del metodo regresaVerificadorTransformadorTipoDato.

}//Fin del proyecto de la clase FabricaBigDecimal
