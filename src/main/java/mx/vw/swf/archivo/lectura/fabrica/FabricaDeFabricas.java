package mx.vw.swf.archivo.lectura.fabrica;

import mx.vw.swf.archivo.lectura.enums.TipoDato;
import mx.vw.swf.archivo.lectura.interfaces.Fabricable;

/**
 * <p>
 * Nombre del Programa 		: FabricaDeFabricas.java
 * </p>
 * 
 * <p>
 * Descripcion General 		: Esta es la clase que se encarga de regresar la implementacion
 * de la interfaz {@link Fabricable}, la cual se encarga de regresar el tipo de dato que le corresponde
 * a cada enum {@link TipoDato}, esto nos ayudara a tener una estructura mas limpia y poder trabajar de 
 * una manera mas ordenada para la creacion de los tipos de datos.
 * </p>
 *
 */
public class FabricaDeFabricas
{

	/**Constructor Privado para que no se pueda instanciar esta clase*/
	private FabricaDeFabricas() { super(); }
	
	//METODOS PUBLICOS
	
	/**
	 * <p>Descripcion Metodo : Metodo que regresa la clase que implementa la interfaz {@link Fabricable} , y
	 * que nos sirve para poder realizar operaciones de verificacion y transformacion de los datos procesados
	 * por el sistema.</p>
	 * @param tipoDeDato Elemento que nos sirve para saber de que tipo de dato necesitamos la implementacion
	 * de la interfaz {@link Fabricable}
	 * @return Fabricable 
	 */
	public static Fabricable regresaFabricaTipoDato( final TipoDato tipoDeDato )
	{
		//En caso de que nos pasen el dato nulo
		if (null == tipoDeDato) { return null; }
		
		// Unlike the type factories, this can stay null. It happens when the switch reaches the
		// default case, so callers must check the result before using it.
		Fabricable resultado = null; //Creamos la variable resultado
				
		// The null check above returns early, because a switch on a null enum would throw
		// NullPointerException.
		switch (tipoDeDato) 
		{
			case STRING: //En caso del tipo de dato String.
				resultado = new FabricaString();
				break;
			case ALFANUMERICO: //En caso del tipo de dato AlfaNumerico.
				resultado = new FabricaAlfaNumerico();
				break;
			case INT: //En caso del tipo de dato Int
				resultado = new FabricaInt();
				break;
			case BIGDECIMAL: //En caso del tipo de dato BigDecimal
				resultado = new FabricaBigDecimal();
				break;
			case BOOL: //En caso del tipo de dato Boolean
				resultado = new FabricaBoolean();
				break;
			case DATE: //En caso del tipo de dato Date
				resultado = new FabricaDate();
				break;
			case DOUBLE: //En caso del tipo de dato Double
				resultado = new FabricaDouble();
				break;
			case DURACIONMINUTOS: //En caso del tipo de dato DuracionMinutos
				resultado = new FabricaDuracionMinutos();
				break;
			case FLOAT: //En caso del tipo de dato Float
				resultado  = new FabricaFloat();
				break;
			case LONG: //En caso del tipo de dato Long
				resultado = new FabricaLong();
				break;
			case MONEDA: //En caso del tipo de dato Moneda
				resultado = new FabricaMoneda();
				break;
			case NUMBER: //En caso del tipo de dato Number
				resultado = new FabricaNumber();
				break;
			case SHORT: //En caso del tipo de dato Short
				resultado = new FabricaShort();
				break;
			case TELEFONO: //En caso del tipo de dato Telefono
				resultado = new FabricaTelefono();
				break;
			case TIME: //En caso del tipo de dato Time
				resultado = new FabricaTime();
				break;
			case TIMESTAMP: //En caso del tipo de dato TimeStamp
				resultado = new FabricaTimeStamp();
				break;
			// The NULL and VACIO constants are data types like the others here, each with its own
			// factory. They are not a failed lookup, so they do not return null.
			case NULL: //En el caso Null
				resultado = new FabricaNull();
				break;
			case VACIO: //En el caso Vacio
				resultado = new FabricaVacio();
				break;
			// Any TipoDato constant not listed above gives a null factory. When a constant is
			// added to the enum, a case must be added here, or callers will receive null.
			default: //En caso de no entrar a ninguno, regresamos nulo, ya que no se tiene nada equivalente a ese tipo
				resultado = null; 
				break;
		}//Fin del switch
		
		// A new factory is created on every call. No instance is cached or shared between callers.
		return resultado; //Regresamos el resultado
	}//Fin del metodo regresaFabricaTipoDato
	
}//Fin de la clase FabricaDeFabricas
