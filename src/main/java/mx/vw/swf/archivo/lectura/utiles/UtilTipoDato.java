package mx.vw.swf.archivo.lectura.utiles;

/**
 * Clase de utilería para manejo de datos referentes al tipo de datos.<br>
 */
public class UtilTipoDato {
	// Declaración constructor privado
	private UtilTipoDato(){}
		
	/**
	 * regresaParteEntera de una cadena de tipo NUMBER.
	 * 
	 * @param valor <code>String</code> Representa el número completo con sus decimales.	
	 * @return Un String representando sólo la parte entera del número. Si el valor es nulo, vacío o empieza con punto regresa un string con "0".
	 */
	public static String regresaParteEntera(String valor) {
		// A value beginning with "." gives "0"; "-.5" gives "-", because only a leading point is
		// handled.
		if (null == valor || valor.isEmpty() || 0 == valor.indexOf('.')) {
			return "0";
		} else {
			if (-1 != valor.indexOf('.')) {
				// Everything before the first point is returned as it is, so "12.3.4" gives "12".
				return valor.substring(0,valor.indexOf('.'));
			} else {
				return valor;
			}
		}
	}
	/**
	 * Verifica si una cadena de tipo CHAR es alfanumérica.
	 * 
	 * @param valor <code>String</code> Representa una cadena de caracteres CHAR, que puede o no ser numérica, no importa.	
	 * @return Un valor lógico <code>boolean</code> true si la cadena es alfanumérica o false si no lo es.
	 */
	public static boolean isAlfaNumerico(String valor) {
		// The star lets the empty string match, so "" counts as alphanumeric; a null value throws.
		String pattern= "^[a-zA-Z0-9]*$";
		if(valor.matches(pattern)){
			return true;
		}
		return false;   
	}	
}
