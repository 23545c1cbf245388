package mx.vw.swf.archivo.lectura.errores;

import mx.vw.swf.archivo.lectura.utiles.Util;

/**
 * <p>
 * Nombre del Programa 		: ExcepcionCarga.java
 * </p>
 * 
 * <p>
 * Clase que Implementa 	: {@link Exception}
 * </p>
 *
 * <p>
 * Descripcion General 		: Esta es la excepcion general de las clases
 * <br> Esta excepcion se lanza cuando se intenta crear una clase, y se lanza
 * cuando ha habido algun error en la creacion de la clase
 * </p>
 *
 */
public class ExcepcionCarga extends Exception
{
	/**Identificador de la clase que hereda a {@link Exception}*/
	private static final long serialVersionUID = 1L;
	
	/**
	 * <p>
	 * Descripcion Metodo	: Constructor Simple de la clase que extiende de {@link Exception} para poder
	 * lanzarla.
	 * </p>
	 * @param excepcion Valor String que contiene el dato de la causa del error.
	 */
	public ExcepcionCarga( final String excepcion )
	{
		// The message is passed to Exception unchanged, with no class or object prefix, so callers
		// must supply the whole text themselves.
		super( excepcion );
	}//Fin del metodo Constructor de clase ExcepcionCarga.
	
	/**
	 * 
	 * <p>
	 * Descripcion Metodo	: Metodo Constructor de la clase que extiende de {@link Exception} para poder 
	 * usarla en la carga de archivos, y asi poder lanzarla cuando ocurra algun error en la carga.
	 * </p>
	 * @param clase Valor del tipo {@link Class} que contiene los datos de la clase en donde ocurre
	 * la excepcion.
	 * @param objeto Valor del Objeto que cae en la excepcion y que no se ha podido procesar al crear un objeto.
	 * @param excepcion Valor String con el detalle de la excepcion.
	 */
	public ExcepcionCarga( final Class<?> clase, final Object objeto, final String excepcion  )
	{
		// The message is the text returned by Util.regresaInformacionClaseError for this class and
		// object, followed directly by the detail text. No separator is added, so any spacing or
		// punctuation must come from one of the two parts.
		super( Util.regresaInformacionClaseError( clase, objeto ) + excepcion );
	}//Fin del metodo Constructor de clase ExcepcionCarga.
	
}//Fin del Proyecto de la clase de excepcion ExcepcionCarga
