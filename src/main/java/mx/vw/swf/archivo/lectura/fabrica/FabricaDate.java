package mx.vw.swf.archivo.lectura.fabrica;

import mx.vw.swf.archivo.lectura.enums.TipoOperacion;
import mx.vw.swf.archivo.lectura.interfaces.Fabricable;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.tipos.DateDefault;
import mx.vw.swf.archivo.lectura.tipos.DateTelcel;
import mx.vw.swf.archivo.lectura.tipos.DateTsystems;
import mx.vw.swf.archivo.lectura.utiles.Util;

/**
 * <p>
 * Nombre del Programa 		: FabricaDate.java
 * </p>
 *
 * <p>
 * Clase que Implementa 	: {@link Fabricable}
 * </p>
 * 
 * <p>
 * Descripcion General 		: Esta es la clase que se encarga de regresar la implementacion de la
 * interfaz {@link TipoValorVerificable} del tipo de datos Date, que nos servira para
 * trabajar con los tipos de datos del tipo Date.
 * </p>
 *
 */
public class FabricaDate implements Fabricable
{
	/* (non Java-doc)
	 * @see mx.vw.swf.archivo.lectura.interfaces.Fabricable#regresaVerificadorTransformadorTipoDato(mx.vw.swf.archivo.lectura.enums.TipoOperacion)
	 */
	@Override
	public TipoValorVerificable regresaVerificadorTransformadorTipoDato( TipoOperacion tipoOperacion )
	{
		//Validamos si no nos pasaron un elemento, lo cual si es asi, por default creamos la clase default
		if ( Util.isNulo( tipoOperacion ) ) tipoOperacion = TipoOperacion.DEFAULT; 
		
		// Every branch assigns this, so the method always returns a new verifier instance and
		// never null.
		TipoValorVerificable resultado = null; //Creamos la variable resultado
		
		// The earlier null check guarantees a non-null enum here, which avoids a
		// NullPointerException from the switch.
		switch (tipoOperacion) 
		{
			case TELCEL: //En caso del tipo Telcel
				resultado = new DateTelcel();
				break;
			case TSYSTEMS: //En caso del tipo TSystems
				resultado = new DateTsystems();
				break;
			case DEFAULT: //En el caso default
				resultado = new DateDefault();
				break;
			// Operation types other than the two with their own date classes use DateDefault. A
			// new constant therefore gets default date handling unless a case is added for it.
			default: //En caso de no entrar a ninguno le pondremos por default
				resultado = new DateDefault(); 
				break;
		}//Fin del switch

		return resultado;
	}//Fin del metodo regresaVerificadorTransformadorTipoDato.
	
}//Fin de la clase FabricaDate.
