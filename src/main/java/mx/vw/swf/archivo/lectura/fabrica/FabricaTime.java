package mx.vw.swf.archivo.lectura.fabrica;

import mx.vw.swf.archivo.lectura.enums.TipoOperacion;
import mx.vw.swf.archivo.lectura.interfaces.Fabricable;
import mx.vw.swf.archivo.lectura.interfaces.TipoValorVerificable;
import mx.vw.swf.archivo.lectura.tipos.TimeDefault;
import mx.vw.swf.archivo.lectura.tipos.TimeTsystems;
import mx.vw.swf.archivo.lectura.utiles.Util;

/**
 * <p>
 * Nombre del Programa 		: FabricaTime.java
 * </p>
 *
 * <p>
 * Clase que Implementa 	: {@link Fabricable}
 * </p>
 * 
 * <p>
 * Descripcion General 		: Esta es la clase que se encarga de regresar la implementacion de la
 * interfaz {@link TipoValorVerificable} del tipo de datos Time, que nos servira para
 * trabajar con los tipos de datos del tipo Time
 * </p>
 *
 */
public class FabricaTime implements Fabricable
{
	/* (non Java-doc)
	 * @see mx.vw.swf.archivo.lectura.interfaces.Fabricable#regresaVerificadorTransformadorTipoDato(mx.vw.swf.archivo.lectura.enums.TipoOperacion)
	 */
	@Override
	public TipoValorVerificable regresaVerificadorTransformadorTipoDato( TipoOperacion tipoOperacion )
	{
		//Validamos si no nos pasaron un elemento, lo cual si es asi, por default creamos la clase default
		if ( Util.isNulo( tipoOperacion ) ) tipoOperacion = TipoOperacion.DEFAULT; 
		
		// The switch always assigns a new instance, so the result is never null.
		TipoValorVerificable resultado = null; //Creamos la variable resultado
		
		// The null-to-DEFAULT substitution above guarantees a non-null enum here, so the switch
		// cannot throw.
		switch (tipoOperacion) 
		{
			case TSYSTEMS: //En caso del tipo TSystems
				resultado = new TimeTsystems();
				break;
			case DEFAULT: //En el caso default
				resultado = new TimeDefault();
				break;
			// Operation types other than the single one with its own time class fall back to
			// TimeDefault.
			default: //En caso de no entrar a ninguno le pondremos por default
				resultado = new TimeDefault(); 
				break;
		}//Fin del switch

		return resultado;
	}//Fin del metodo regresaVerificadorTransformadorTipoDato.
	
}//Fin de la clase FabricaTime
