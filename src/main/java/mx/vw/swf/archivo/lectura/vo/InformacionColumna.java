/*
 * Describes a column by name and position. It extends ColumnaObligatoriaVO but keeps its own
 * copies of nombre, posicion, tipo, idDB, datoObligatorio and patron, which shadow the parent's
 * fields. The overriding accessors read and write these copies. Start and end positions and
 * defineTipoValor are stored in the parent through its setters. equals and hashCode depend only on
 * the normalised name.
 */
package mx.vw.swf.archivo.lectura.vo;

import mx.vw.swf.archivo.lectura.enums.TipoDato;
import mx.vw.swf.archivo.lectura.utiles.Util;

public class InformacionColumna extends ColumnaObligatoriaVO {

    private static final long serialVersionUID = 5807418455156719438L;
    /**
     * These fields shadow same-named parent fields. Every constructor runs the parent's
     * no-argument constructor, so the parent's copies keep its defaults (patron empty,
     * datoObligatorio true) while these start at null, 0 or false.
     */
    private String nombre;
	private int posicion;
	private TipoDato tipo;
	private String idDB;
	/**
	 * Primitive and false by default. Only the four-argument constructor with datoObligatorio and
	 * setDatoObligatorio change it, so isDatoObligatorio returns false for objects built by most
	 * constructors.
	 */
	private boolean datoObligatorio;
	private String patron;
	private int posicionArchivo;


	public InformacionColumna() {
	}


	public InformacionColumna(String nombre) {
		this.nombre = nombre;
	}

	public InformacionColumna(String nombre, int posicion){
		this.nombre = nombre;
		this.posicion = posicion;
	}

	public InformacionColumna(String nombre, int posicion, TipoDato tipo){
		this.nombre = nombre;
		this.posicion = posicion;
		this.tipo = tipo;
	}

	public InformacionColumna(String nombre, int posicion, TipoDato tipo, String idDB){
		this.nombre = nombre;
		this.posicion = posicion;
		this.tipo = tipo;
		this.idDB = idDB;
	}

	public InformacionColumna(String nombre, int posicion, TipoDato tipo, String idDB, String formato){
		this.nombre = nombre;
		this.posicion = posicion;
		this.tipo = tipo;
		this.idDB = idDB;
		this.patron = formato;
	}

	/**
	 * posicionArchivo is unboxed on assignment, so passing null throws NullPointerException.
	 */
	public InformacionColumna(String nombre, int posicion, TipoDato tipo, String idDB, String formato, Integer posicionArchivo) {
		this.nombre = nombre;
		this.posicion = posicion;
		this.tipo = tipo;
		this.idDB = idDB;
		this.patron = formato;
		this.posicionArchivo = posicionArchivo;
	}

	/**
	 * Start and end positions have no shadow field here, so they are stored in the parent's fields
	 * through its setters.
	 */
	public InformacionColumna(String nombre, int posicion, TipoDato tipo, String idDB, String formato, Integer posicionArchivo, Integer posicionInicial, Integer posicionFinal) {
		this.nombre = nombre;
		this.posicion = posicion;
		this.tipo = tipo;
		this.idDB = idDB;
		this.patron = formato;
		this.posicionArchivo = posicionArchivo;
		super.setPosicionInicial( posicionInicial );
		super.setPosicionFinal( posicionFinal );
	}

	public InformacionColumna(String nombre, int posicion, TipoDato tipo, String idDB, String formato, boolean defineTipoValor){
		this.nombre = nombre;
		this.posicion = posicion;
		this.tipo = tipo;
		this.idDB = idDB;
		this.patron = formato;
		super.setDefineTipoValor( defineTipoValor );
	}

	public InformacionColumna(String nombre, TipoDato tipo, String patron, boolean datoObligatorio) {
		this.nombre = nombre;
		this.tipo = tipo;
		this.patron = patron;
		this.datoObligatorio = datoObligatorio;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * Boxes the int field, so unlike the parent this never returns null.
	 */
	public Integer getPosicion() {
		return posicion;
	}

	/**
	 * Because it takes an int, this overloads rather than overrides the parent's
	 * setPosicion(Integer). A call with an Integer argument picks the parent method and writes the
	 * parent's field, which getPosicion here does not read.
	 */
	public void setPosicion(int posicion) {
		this.posicion = posicion;
	}

	/**
	 * Hashes only the nombre without spaces and in lower case, the same form that equals compares.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// The result is 31 plus the hash of the normalised name; for example, a name normalising
		// to "abc" gives 31 + 96354 = 96385.
		result = prime * result + Util.comparaStringLowercase(nombre).hashCode();
		return result;
	}

	/**
	 * Compara por nombre sin espacios ni mayusculas; si coinciden, copia
	 * el tipo y el idDB del otro objeto a este.
	 */
	@Override
	public boolean equals(Object obj) {

		boolean isIgual = false;
		// A null nombre counts as empty. Removing all spaces and lowercasing makes "Fecha Alta"
		// and "fechaalta" match.
		String nombre1 = Util.comparaStringLowercase(this.getNombre());
		String nombre2 = "";
		InformacionColumna newObject = null;

		// Anything that is not an InformacionColumna, null included, gives false, even a
		// ColumnaObligatoriaVO with the same name.
		if(obj instanceof InformacionColumna)
        {
			newObject = (InformacionColumna) obj;
			nombre2 = Util.comparaStringLowercase(newObject.getNombre());
			isIgual = nombre1.equalsIgnoreCase( nombre2 );

			// Collections call equals on the argument; list.contains(x), for example, runs
			// x.equals(element). That makes x the object that takes the matched element's tipo and
			// idDB.
			if (isIgual)
            {
    			this.setTipo(newObject.getTipo());
    			this.setIdDB(newObject.getIdDB());
    		}

			return isIgual;
		}

		return isIgual;
	}

	@Override
	public String toString() {

		// Shows this class's own shadow fields plus posicionArchivo, not the parent's positions or
		// pattern.
		StringBuilder buffer = new StringBuilder( "" );
		buffer.append( " \n " );
		buffer.append( "Nombre: " + this.getNombre() + " \n " );
		buffer.append( "Posicion: " + this.getPosicion() + " \n ");
		buffer.append( "tipo: " + this.getTipo() + " \n " );
		buffer.append( "idDB: " + this.getIdDB() + " \n " );
		buffer.append( "datoObligatorio: " + this.isDatoObligatorio() + " \n ");
		buffer.append( "posicionArchivo: " + this.getPosicionArchivo() + " \n " );

		return buffer.toString();
	}

	/**
	 * Uses this object's int posicion. If o's posicion is null, this throws when unboxed. Equal
	 * positions return 0.
	 */
	public int compareTo(ColumnaObligatoriaVO o) {
		// o.getPosicion() dispatches to the subclass, so for another InformacionColumna it reads
		// that object's int field, and == then compares unboxed values.
		if(this.posicion < o.getPosicion()) return -1;
		return this.posicion == o.getPosicion() ? 0 : 1;
	}

	public TipoDato getTipo() {
		return tipo;
	}

	public void setTipo(TipoDato tipo) {
		this.tipo = tipo;
	}

	public String getIdDB() {
		return idDB;
	}

	public void setIdDB(String idDB) {
		this.idDB = idDB;
	}

	public boolean isDatoObligatorio() {
		return datoObligatorio;
	}
	/**
	 * Overloads the parent's setDatoObligatorio(Boolean). A Boolean argument goes to the parent's
	 * field, which isDatoObligatorio here ignores.
	 */
	public void setDatoObligatorio(boolean datoObligatorio) {
		this.datoObligatorio = datoObligatorio;
	}

	@Override
	public String getPatron() {
		return patron;
	}
	@Override
	public void setPatron(String formato) {
		this.patron = formato;
	}

	public int getPosicionArchivo() {
		return posicionArchivo;
	}

	public void setPosicionArchivo(int posicionArchivo) {
		this.posicionArchivo = posicionArchivo;
	}
}
