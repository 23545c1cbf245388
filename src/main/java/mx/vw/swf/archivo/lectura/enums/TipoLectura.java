package mx.vw.swf.archivo.lectura.enums;

/**
 * <b>Descripcion:</b>
 * En esta clase se define el apartado para que realice la lectura de un determinado archivo,
 * si es una lectura estandar o si es un archivo que viene por medio de Telmex
 */
public enum  TipoLectura {
    /**
     * The id and the name are both mutable through the setters, so a change is shared process-wide
     * by every user of these constants.
     */
    LECTURA_ESTANDAR(1,"Lectura estandar"),
    LECTURA_TELMEX(2,"Lectura para TELMEX");

    private int idTipoLectura;
    private String nombre;

    TipoLectura(int idTipoLectura, String nombre) {
        this.idTipoLectura = idTipoLectura;
        this.nombre = nombre;
    }

    public int getIdTipoLectura() {
        return idTipoLectura;
    }

    public void setIdTipoLectura(int idTipoLectura) {
        this.idTipoLectura = idTipoLectura;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}
