/*
 * Describes one expected column of a file being read: its name, its start and end positions and
 * size, its data type, a pattern, a database id, flags for whether it appears in the headers, must
 * hold a value or defines the value type, plus an order position, a comparison and an operation
 * kind. Constructors of several widths fill common subsets of these fields, and each one that
 * takes a pattern turns a null pattern into an empty string. The remaining fields are set through
 * plain accessors. compareTo orders columns by posicion alone. equals and hashCode use the same
 * thirteen fields together and leave out tipoOperacion and posicionTransformacion.
 */
package mx.vw.swf.archivo.lectura.vo;

import java.io.Serializable;

import mx.vw.swf.archivo.lectura.enums.Comparacion;
import mx.vw.swf.archivo.lectura.enums.TipoDato;
import mx.vw.swf.archivo.lectura.enums.TipoOperacion;

/**
 * Comparable looks only at posicion, so two columns that differ in every other field still compare
 * as 0 when their posiciones match.
 */
public class ColumnaObligatoriaVO implements Serializable, Comparable<ColumnaObligatoriaVO>
{
    private static final long serialVersionUID = -2774595438637322452L;
    private Short idColumna;
	private String nombre;
	private Integer posicionInicial;
	private Integer posicionFinal;
	private Integer tamanio;
	private TipoDato tipo;
	/**
	 * These defaults hold for every constructor that does not set the field: defineTipoValor and
	 * enTitulosArchivo start false, datoObligatorio true, patron empty and tipoOperacion DEFAULT.
	 * Only the nine-argument constructor can change datoObligatorio.
	 */
	private Boolean defineTipoValor = false;
	/**
	 * Constructors turn a null pattern into an empty string, but setPatron stores whatever it
	 * receives, so getPatron can still return null after a setter call.
	 */
	private String patron = "";
	private String idDB;
	private Boolean enTitulosArchivo = false;
	private Boolean datoObligatorio = true;
	/**
	 * posicion is the only field compareTo reads. No constructor sets it, so it stays null until
	 * setPosicion is called.
	 */
	private Integer posicion;
	private Comparacion comparacion;
	private TipoOperacion tipoOperacion = TipoOperacion.DEFAULT;
	/**
	 * tipoOperacion and posicionTransformacion are outside equals, hashCode and toString, so two
	 * columns that differ only in these are equal and print alike.
	 */
	private Integer posicionTransformacion;
	
	
	public ColumnaObligatoriaVO() {}

	/**
	 * Leaves tipo, size and all positions null; the other fields keep their defaults.
	 */
	public ColumnaObligatoriaVO(String nombre) { this.nombre = nombre; }

	public ColumnaObligatoriaVO( String nombre, TipoDato tipoDato ) {
		this.nombre = nombre;
		this.tipo   = tipoDato;
	}

	public ColumnaObligatoriaVO( String nombre, TipoDato tipoDato, String patron ) {
		this.nombre = nombre;
		this.tipo   = tipoDato;
		// A null pattern is stored as an empty string, and the same normalisation repeats in each
		// constructor that takes a pattern.
		if ( null == patron  ) {
		    this.patron = "";
		}
		else {
		    this.patron = patron;
		}
	}

	/**
	 * Positions and size arrive as int and are boxed, so these fields are never null after this
	 * constructor. defineTipoValor is forced to false.
	 */
	public ColumnaObligatoriaVO( String nombre, int posicionInicial,
								 int posicionFinal, int tamanio, TipoDato tipo, String patron ) {
		this.nombre 		 = nombre;
		this.posicionInicial = posicionInicial;
		this.posicionFinal 	 = posicionFinal;
		this.tamanio 		 = tamanio;
		this.tipo 		     = tipo;
		this.defineTipoValor = false;

		if ( null == patron  ) {
            this.patron = "";
        }
        else {
            this.patron = patron;
        }
	}

	public ColumnaObligatoriaVO( String nombre, int posicionInicial,
			 					 int posicionFinal, int tamanio, TipoDato tipo,
			 					 boolean defineTipoValor, String patron ) {
		this.nombre 		 = nombre;
		this.posicionInicial = posicionInicial;
		this.posicionFinal 	 = posicionFinal;
		this.tamanio 		 = tamanio;
		this.tipo 		 	 = tipo;
		this.defineTipoValor = defineTipoValor;

		if ( null == patron  ) {
            this.patron = "";
        }
        else {
            this.patron = patron;
        }
	}

	/**
	 * Adds the database id on top of the seven-argument form; datoObligatorio keeps its default of
	 * true.
	 */
	public ColumnaObligatoriaVO( String nombre, int posicionInicial,
			 					 int posicionFinal, int tamanio, TipoDato tipo,
			 					 boolean defineTipoValor, String patron, String idDB ) {
		this.nombre 		 = nombre;
		this.posicionInicial = posicionInicial;
		this.posicionFinal 	 = posicionFinal;
		this.tamanio 		 = tamanio;
		this.tipo 		 	 = tipo;
		this.defineTipoValor = defineTipoValor;
		if ( null == patron  ) {
            this.patron = "";
        }
        else {
            this.patron = patron;
        }
        this.idDB = idDB;
	}

	/**
	 * This is the widest constructor and the only one that can build a column whose value is not
	 * mandatory.
	 */
	public ColumnaObligatoriaVO( String nombre, int posicionInicial,
			 					 int posicionFinal, int tamanio, TipoDato tipo,
			 					 boolean defineTipoValor, String patron, String idDB,
			 					 boolean datoObligatorio ) {
		this.nombre 			 = nombre;
		this.posicionInicial     = posicionInicial;
		this.posicionFinal 	     = posicionFinal;
		this.tamanio 		     = tamanio;
		this.tipo 		 	     = tipo;
		this.defineTipoValor     = defineTipoValor;
		if ( null == patron  ) {
            this.patron = "";
        }
        else {
            this.patron = patron;
        }
        this.idDB                = idDB;
        this.datoObligatorio     = datoObligatorio;
	}

	/**
	 * Sets only the name and start position; end position, size and tipo stay null.
	 */
	public ColumnaObligatoriaVO(String nombre, int posicionInicial) {
		this.nombre = nombre;
		this.posicionInicial = posicionInicial;
	}

	public Short getIdColumna() {
		return idColumna;
	}
	public void setIdColumna(Short idColumna) {
		this.idColumna = idColumna;
	}

	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getPosicionInicial() {
		return posicionInicial;
	}
	public void setPosicionInicial(Integer posicionInicial) {
		this.posicionInicial = posicionInicial;
	}

	public Integer getPosicionFinal() {
		return posicionFinal;
	}
	public void setPosicionFinal(Integer posicionFinal) {
		this.posicionFinal = posicionFinal;
	}

	public Integer getTamanio() {
		return tamanio;
	}
	public void setTamanio(Integer tamanio) {
		this.tamanio = tamanio;
	}

	public TipoDato getTipo() {
		return tipo;
	}
	public void setTipo(TipoDato tipo) {
		this.tipo = tipo;
	}

	public Boolean getDefineTipoValor() {
		return defineTipoValor;
	}
	public void setDefineTipoValor(Boolean defineTipoValor) {
		this.defineTipoValor = defineTipoValor;
	}

	public String getPatron() {
		return patron;
	}
	public void setPatron(String patron) {
		this.patron = patron;
	}

	public String getIdDB() {
		return idDB;
	}
	public void setIdDB(String idDB) {
		this.idDB = idDB;
	}

	/**
	 * Returns the Boolean itself, so it yields null if null was set, while isDatoObligatorio below
	 * unboxes the same field.
	 */
	public Boolean getDatoObligatorio() {
		return datoObligatorio;
	}
	public void setDatoObligatorio(Boolean datoObligatorio) {
		this.datoObligatorio = datoObligatorio;
	}

	/**
	 * Unboxes datoObligatorio, so it throws NullPointerException after setDatoObligatorio(null).
	 * The same holds for isEnTitulosArchivo and isDefineTipoValor with their fields.
	 */
	public boolean isDatoObligatorio() {
		return datoObligatorio;
	}

	public Integer getPosicion() {
		return posicion;
	}
	public void setPosicion(Integer posicion) {
		this.posicion = posicion;
	}
	public void setEnTitulosArchivo(Boolean enTitulosArchivo) {
	    this.enTitulosArchivo = enTitulosArchivo;
	}

	public boolean isEnTitulosArchivo() {
	    return enTitulosArchivo;
	}

	public boolean isDefineTipoValor(){
		return defineTipoValor;
	}

	
	/**
	 * Compares by posicion only: -1 when this posicion is smaller, 0 when equal and 1 when
	 * greater. A null posicion on either side throws NullPointerException when unboxed.
	 */
	public int compareTo(ColumnaObligatoriaVO o) {
		if(this.posicion < o.getPosicion()) return -1;
		// Integer.equals compares values, whereas == on two Integer objects would compare
		// references and could miss equal values above 127.
		return this.posicion.equals(o.getPosicion()) ? 0 : 1;
	}

	@Override
	public int hashCode() {

		// Combines the same thirteen fields that equals compares. Each step multiplies the running
		// total by 31 and adds the field's hash, or 0 for null, and int overflow simply wraps.
		// Keeping this list in step with equals keeps equal columns hashing alike.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((comparacion == null) ? 0 : comparacion.hashCode());
		result = prime * result
				+ ((datoObligatorio == null) ? 0 : datoObligatorio.hashCode());
		result = prime * result
				+ ((defineTipoValor == null) ? 0 : defineTipoValor.hashCode());
		result = prime * result
				+ ((enTitulosArchivo == null) ? 0 : enTitulosArchivo.hashCode());
		result = prime * result
				+ ((idColumna == null) ? 0 : idColumna.hashCode());
		result = prime * result + ((idDB == null) ? 0 : idDB.hashCode());
		result = prime * result + ((nombre == null) ? 0 : nombre.hashCode());
		result = prime * result + ((patron == null) ? 0 : patron.hashCode());
		result = prime * result
				+ ((posicion == null) ? 0 : posicion.hashCode());
		result = prime * result
				+ ((posicionFinal == null) ? 0 : posicionFinal.hashCode());
		result = prime
				* result
				+ ((posicionInicial == null) ? 0 : posicionInicial.hashCode());
		result = prime * result + ((tamanio == null) ? 0 : tamanio.hashCode());
		result = prime * result + ((tipo == null) ? 0 : tipo.hashCode());

		return result;
	}

	@Override
	public boolean equals(Object obj) {

		// Checks run in order: same instance, then null, then exact class. Because getClass is
		// used rather than instanceof, an InformacionColumna is never equal to a plain
		// ColumnaObligatoriaVO through this method.
		if (this == obj)
			return true;

		if (obj == null)
			return false;

		if (getClass() != obj.getClass())
			return false;


		ColumnaObligatoriaVO other = (ColumnaObligatoriaVO) obj;

		// comparacion and tipo are compared by reference with !=. For enum constants this is the
		// same as equality, and null on both sides counts as a match.
		if (comparacion != other.comparacion)
			return false;

		// Each boxed or String field follows one pattern: both null match, one null fails, and
		// otherwise equals decides.
		if (datoObligatorio == null) {
			if (other.datoObligatorio != null)
				return false;
		} else if (!datoObligatorio.equals(other.datoObligatorio))
			return false;

		if (defineTipoValor == null) {
			if (other.defineTipoValor != null)
				return false;
		} else if (!defineTipoValor.equals(other.defineTipoValor))
			return false;

		if (enTitulosArchivo == null) {
			if (other.enTitulosArchivo != null)
				return false;
		} else if (!enTitulosArchivo.equals(other.enTitulosArchivo))
			return false;

		if (idColumna == null) {
			if (other.idColumna != null)
				return false;
		} else if (!idColumna.equals(other.idColumna))
			return false;

		if (idDB == null) {
			if (other.idDB != null)
				return false;
		} else if (!idDB.equals(other.idDB))
			return false;

		if (nombre == null) {
			if (other.nombre != null)
				return false;
		} else if (!nombre.equals(other.nombre))
			return false;

		if (patron == null) {
			if (other.patron != null)
				return false;
		} else if (!patron.equals(other.patron))
			return false;

		if (posicion == null) {
			if (other.posicion != null)
				return false;
		} else if (!posicion.equals(other.posicion))
			return false;

		if (posicionFinal == null) {
			if (other.posicionFinal != null)
				return false;
		} else if (!posicionFinal.equals(other.posicionFinal))
			return false;

		if (posicionInicial == null) {
			if (other.posicionInicial != null)
				return false;
		} else if (!posicionInicial.equals(other.posicionInicial))
			return false;

		if (tamanio == null) {
			if (other.tamanio != null)
				return false;
		} else if (!tamanio.equals(other.tamanio))
			return false;

		if (tipo != other.tipo)
			return false;

		return true;
	}

	public Comparacion getComparacion() {
		return comparacion;
	}

	public void setComparacion(Comparacion comparacion) {
		this.comparacion = comparacion;
	}

	@Override
	public String toString() {
		
		// Prints twelve fields; comparacion, tipoOperacion and posicionTransformacion are not
		// shown.
		String cadena = "";
		
		cadena = "ColumnaObligatoriaVO [idColumna=" + idColumna + ", nombre="
				+ nombre + ", posicionInicial=" + posicionInicial
				+ ", posicionFinal=" + posicionFinal + ", tamanio=" + tamanio
				+ ", tipo=" + tipo + ", defineTipoValor=" + defineTipoValor
				+ ", patron=" + patron + ", idDB=" + idDB
				+ ", enTitulosArchivo=" + enTitulosArchivo
				+ ", datoObligatorio=" + datoObligatorio + ", posicion="
				+ posicion + "]";
		
		
		return cadena;
	}

	public TipoOperacion getTipoOperacion()
	{
		return tipoOperacion;
	}

	/**
	 * Accepts null, which replaces the DEFAULT value.
	 */
	public void setTipoOperacion( TipoOperacion tipoOperacion )
	{
		this.tipoOperacion = tipoOperacion;
	}

	public Integer getPosicionTransformacion()
    {
        return posicionTransformacion;
    }

    public void setPosicionTransformacion( Integer posicionTransformacion )
    {
        this.posicionTransformacion = posicionTransformacion;
    }
}
