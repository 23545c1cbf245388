/*
 * Holds the settings for reading one file: its path, the columns to expect, the separator and
 * reading mode, how many rows to skip at each end, how many errors to tolerate, the encoding, a
 * row range and total, two flags and three Excel limits. Every method is a plain getter or setter
 * with no checks. Any consistency between the values is left to the code that fills and reads this
 * object.
 */
package mx.vw.swf.archivo.lectura.vo;

import java.util.List;

import mx.vw.swf.archivo.lectura.enums.CodificacionCarga;
import mx.vw.swf.archivo.lectura.enums.FormaLectura;

public class InformacionArchivo {

	private String pathNombreArchivo;
	/**
	 * Null until setColumnas is called. getColumnas returns this same list object and setColumnas
	 * stores the caller's reference without copying, so changes made through either side are seen
	 * by the other.
	 */
	private List<ColumnaObligatoriaVO> columnas;
	private String caracterSeparador;
	private FormaLectura formaLectura;
	/**
	 * The Integer counters start at 0 rather than null. Their setters still accept null, and any
	 * later unboxing of such a value by a caller would throw NullPointerException.
	 */
	private Integer renglonesIgnorarInicio 		= 0;
	private Integer renglonesIgnorarFinal       = 0;
	private Integer erroresTolerables 	   		= 0;
	private CodificacionCarga codificacion;
	private Integer renglonInicio 		   		= 0;
	private Integer renglonFinal                = 0;
	private Integer totalRenglonesArchivo  		= 0;
	/**
	 * Both flags default to true, so the U+FEFF byte order mark counts as ignorable and blank rows
	 * are allowed unless a setter turns them off.
	 */
	private boolean ignorableCaracterUFEFFparaBOM  = true;
	private boolean isPermitidoRenglonesEnBlanco   = true;

	/**
	 * These are primitive ints, so all three default to 0 and can never be null.
	 */
	private int numeroPaginasExcel 				 = 0;
	private int numeroRenglonesSinInfoPararExcel = 0;
	private int numeroColumnasSinInfoPararExcel  = 0;

	public String getPathNombreArchivo() {
		return pathNombreArchivo;
	}
	public void setPathNombreArchivo(String pathNombreArchivo) {
		this.pathNombreArchivo = pathNombreArchivo;
	}

	public List<ColumnaObligatoriaVO> getColumnas() {
		return columnas;
	}
	public void setColumnas(List<ColumnaObligatoriaVO> columnas) {
		this.columnas = columnas;
	}

	public String getCaracterSeparador() {
		return caracterSeparador;
	}
	public void setCaracterSeparador(String caracterSeparador) {
		this.caracterSeparador = caracterSeparador;
	}

	public FormaLectura getFormaLectura() {
		return formaLectura;
	}
	public void setFormaLectura(FormaLectura formaLectura) {
		this.formaLectura = formaLectura;
	}

	public Integer getRenglonesIgnorarInicio() {
		return renglonesIgnorarInicio;
	}
	public void setRenglonesIgnorarInicio(Integer renglonesIgnorarInicio) {
		this.renglonesIgnorarInicio = renglonesIgnorarInicio;
	}
	public Integer getRenglonesIgnorarFinal() {
		return renglonesIgnorarFinal;
	}
	public void setRenglonesIgnorarFinal(Integer renglonesIgnorarFinal) {
		this.renglonesIgnorarFinal = renglonesIgnorarFinal;
	}

	public Integer getErroresTolerables() {
		return erroresTolerables;
	}
	public void setErroresTolerables(Integer erroresTolerables) {
		this.erroresTolerables = erroresTolerables;
	}

	public CodificacionCarga getCodificacion() {
		return codificacion;
	}
	public void setCodificacion(CodificacionCarga codificacion) {
		this.codificacion = codificacion;
	}

	public Integer getRenglonInicio() {
		return renglonInicio;
	}
	public void setRenglonInicio(Integer renglonInicio) {
		this.renglonInicio = renglonInicio;
	}
	public Integer getRenglonFinal() {
		return renglonFinal;
	}
	public void setRenglonFinal(Integer renglonFinal) {
		this.renglonFinal = renglonFinal;
	}

	public Integer getTotalRenglonesArchivo() {
		return totalRenglonesArchivo;
	}
	public void setTotalRenglonesArchivo(Integer totalRenglonesArchivo) {
		this.totalRenglonesArchivo = totalRenglonesArchivo;
	}

	public boolean isIgnorableCaracterUFEFFparaBOM() {
		return ignorableCaracterUFEFFparaBOM;
	}
	public void setIgnorableCaracterUFEFFparaBOM(
			boolean ignorableCaracterUFEFFparaBOM) {
		this.ignorableCaracterUFEFFparaBOM = ignorableCaracterUFEFFparaBOM;
	}

	public boolean isPermitidoRenglonesEnBlanco() {
		return isPermitidoRenglonesEnBlanco;
	}
	public void setIsPermitidoRenglonesEnBlanco(boolean isPermitidoRenglonesEnBlanco) {
		this.isPermitidoRenglonesEnBlanco = isPermitidoRenglonesEnBlanco;
	}

	public int getNumeroPaginasExcel() {
	    return numeroPaginasExcel;
	}

	public void setNumeroPaginasExcel(int numeroPagina) {
	    this.numeroPaginasExcel = numeroPagina;
	}

    public int getNumeroRenglonesSinInfoPararExcel() {
        return numeroRenglonesSinInfoPararExcel;
    }

    /**
     * The three Excel setters take plain ints with no range check, so negative values are stored
     * as given.
     */
    public void setNumeroRenglonesSinInfoPararExcel( int numeroRenglonesSinInfoParar ) {
        this.numeroRenglonesSinInfoPararExcel = numeroRenglonesSinInfoParar;
    }

    public int getNumeroColumnasSinInfoPararExcel() {
        return numeroColumnasSinInfoPararExcel;
    }

    public void setNumeroColumnasSinInfoPararExcel(
            int numeroColumnasSinInfoParar ) {
        this.numeroColumnasSinInfoPararExcel = numeroColumnasSinInfoParar;
    }
}
