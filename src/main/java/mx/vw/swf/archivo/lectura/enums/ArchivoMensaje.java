package mx.vw.swf.archivo.lectura.enums;

/**
 * <b>Descripcion:</b>
 * Esta es la clase que define las constantes del archivo de donde se va a leer el
 * mensaje
 */
public enum ArchivoMensaje {
    /**
     * Each constant names a classpath resource that RecuperaMensajes loads through the class
     * loader, so the name is resolved from the classpath root.
     */
    ARCHIVO(1,"archivo.properties"),
    TIPO_DATO(2,"tipo.properties"),
    MENSAJE(3,"mensajes.properties"),
    PATH(4,"path.properties");

    private int idArchivMensaje;
    private String nombreArchivoMensaje;

    ArchivoMensaje(int idArchivMensaje, String nombreArchivoMensaje) {
        this.idArchivMensaje = idArchivMensaje;
        this.nombreArchivoMensaje = nombreArchivoMensaje;
    }

    public int getIdArchivMensaje() {
        return idArchivMensaje;
    }

    /**
     * Enum constants are singletons, so this setter changes the value for every user of the
     * constant in the JVM.
     */
    public void setIdArchivMensaje(int idArchivMensaje) {
        this.idArchivMensaje = idArchivMensaje;
    }

    public String getNombreArchivoMensaje() {
        return nombreArchivoMensaje;
    }

    /**
     * Changing the file name here redirects every later RecuperaMensajes lookup for this constant.
     */
    public void setNombreArchivoMensaje(String nombreArchivoMensaje) {
        this.nombreArchivoMensaje = nombreArchivoMensaje;
    }
}
