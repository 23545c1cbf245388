package mx.vw.swf.archivo.lectura.errores;

import mx.vw.swf.archivo.lectura.utiles.Util;

/**
 * 
 * <p>
 * Nombre del Programa 		: LecturaException.java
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
public class LecturaException extends Exception
{
	/**Identificador de la clase que hereda a {@link Exception}*/
	private static final long serialVersionUID = 1L;
	
	/**
	 * 
	 * <p>
	 * Descripcion Metodo : Constructor simple de la clase que extiende de {@link Exception} para poder
	 * lanzarla.
	 * </p>
	 * @param excepcion String con el detalle de la excepcion.
	 */
	public LecturaException( final String excepcion )
	{
		// The message goes to Exception as given. Unlike the three-argument constructor, no
		// information about the class or object is prepended.
		super( excepcion );
	}//Fin del metodo Constructor de clase LecturaException.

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
	public LecturaException( final Class<?> clase, final Object objeto, final String excepcion  )
	{
		// This builds the message the same way as ExcepcionCarga: the class and object information
		// comes first, then the detail text, with nothing inserted between them.
		super( Util.regresaInformacionClaseError( clase, objeto ) + excepcion );
	}//Fin del metodo Constructor de clase LecturaException.
	
}//Fin del proyecto de la clase que extiende a {@link Exception} LecturaException.java
