/*
 * Reads a fixed-position text file into rows of column values, keeps only the rows whose "05
 * RT-CONCEPTO-CM" value is not SM, and passes the kept rows to the inherited
 * regresaContenidoArchivoEnObjetos for conversion with objetoTransformacion. getContenidoArchivo
 * drives the flow: it checks the file description, that the file exists and has the TXT extension,
 * then reads through regresaContenidoArchivo, checks required column positions, filters with
 * validacionRenglonRenta and converts. Expected problems come back as error lists in a
 * ResultadoVO, while a missing description, missing file, wrong extension or bad segment
 * definition throws LecturaException. Reading also writes segment positions, encoding and total
 * line count into the shared InformacionArchivo before any line is parsed.
 */
package mx.vw.swf.archivo.lectura.lecturaespecial;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.vw.swf.archivo.lectura.abstracts.LecturaAbstracta;
import mx.vw.swf.archivo.lectura.clases.RecuperaMensajes;
import mx.vw.swf.archivo.lectura.enums.ArchivoMensaje;
import mx.vw.swf.archivo.lectura.enums.ExtensionCarga;
import mx.vw.swf.archivo.lectura.errores.LecturaException;
import mx.vw.swf.archivo.lectura.utiles.Util;
import mx.vw.swf.archivo.lectura.utiles.UtilArchivo;
import mx.vw.swf.archivo.lectura.utiles.UtilSegmento;
import mx.vw.swf.archivo.lectura.utiles.UtilTransformacionDato;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionArchivoTXT;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionColumna;
import mx.vw.swf.archivo.lectura.validaciones.ValidacionesArchivo;
import mx.vw.swf.archivo.lectura.vo.InformacionArchivo;
import mx.vw.swf.archivo.lectura.vo.ResultadoVO;

import org.apache.log4j.Logger;

public class LecturaTelmexRenta extends LecturaAbstracta{

	static final Logger LOGGER = Logger.getLogger(LecturaTelmexRenta.class);
	
	/**
	 * imprime forwards its message to LOGGER at debug level only when this flag is true.
	 */
	static final boolean VISIBLE = Boolean.FALSE;
	
	/**
	 * The checks run from outer to inner, and each failing outer check throws before any reading
	 * happens. A read or column check that fails returns errors instead of throwing.
	 */
	public ResultadoVO getContenidoArchivo( InformacionArchivo informacionArchivo , Object objetoTransformacion ) throws LecturaException {
		
		ResultadoVO resultado = new ResultadoVO( Boolean.TRUE );
		
		if( ValidacionesArchivo.estaDefinidaLaInformacionDelArchivo(informacionArchivo) ){

			if( ValidacionesArchivo.isArchivo(informacionArchivo) ){

				if( ValidacionesArchivo.isExtensionValida(informacionArchivo, ExtensionCarga.TXT.getExtension() ) ) {

					ResultadoVO resultadoContenidoArchivo = this.regresaContenidoArchivo( informacionArchivo );

					if( resultadoContenidoArchivo.isExitoso() ) {
						
						ResultadoVO resultadoBusquedaTituloColumnas =  this.encontrarRenglonColumnasObligatorias(informacionArchivo);
						
						if( resultadoBusquedaTituloColumnas.isExitoso() ) {
							
							
							//Filtra los renglones cuyo concepto no es SM.
							ResultadoVO resultadoFiltro = validacionRenglonRenta( informacionArchivo, 
									  															(List<List<Object>>)resultadoContenidoArchivo.getObjectResult() );
							
							if( resultadoFiltro.isExitoso() ) {
								
								// If the filter leaves no rows, the result is successful but
								// carries a null object rather than an empty list, so callers must
								// test for null before using it.
								if( null != resultadoFiltro.getObjectResult() && !((List<List<Object>>)resultadoFiltro.getObjectResult()).isEmpty() ) {
									
									imprime( "LecturaTelmexRenta>getContenidoArchivo>3>Se han transfomado los archivos");
									
									resultado = this.regresaContenidoArchivoEnObjetos( informacionArchivo, (List<List<Object>>)resultadoFiltro.getObjectResult(), objetoTransformacion);
									
								}
								else {
									
									imprime( "LecturaTelmexRenta>getContenidoArchivo>2>Si se encuentra un true con null es por que no se encontro nada para guardar en este bloque");
									
									resultado.setExitoso(true);
									resultado.setObjectResult(null);
									
								}

								return resultado;
								
							}
							else {
								resultado.setExitoso(false);
								resultado.setListaErrores( resultadoFiltro.getListaErrores() );

								return resultadoFiltro;
							}
							
						}//if encuentra renglon columnas
						else {
							resultado.setExitoso(false);
							resultado.setListaErrores( resultadoBusquedaTituloColumnas.getListaErrores() );

							return resultado;
						}
						
						
					}
					else {
						// A failed read is not returned here; control falls through to the final
						// return with the read errors copied in.
						resultado.setExitoso(false);
						resultado.setListaErrores( resultadoContenidoArchivo.getListaErrores() );
					}

				}
				else{
					throw new LecturaException( String.format( 
							RecuperaMensajes.regresaMensaje( ArchivoMensaje.ARCHIVO, "INVALID_EXTENSION" ), 
							informacionArchivo.getPathNombreArchivo() ) );
				}//else si no es archivo txt

			}
			else{
				throw new LecturaException( String.format( 
						RecuperaMensajes.regresaMensaje( ArchivoMensaje.ARCHIVO, "FILE_NOT_FOUND" ), 
						informacionArchivo.getPathNombreArchivo() ) );
			}//else si no es un archivo

		}
		else{
			this.imprime( "Esta pasando por este error!!!");
			throw new LecturaException( String.format( 
					RecuperaMensajes.regresaMensaje( ArchivoMensaje.ARCHIVO, "UNDEFINED_COLUMNS" ),
					informacionArchivo.getPathNombreArchivo() ) );
		}//else if( ValidacionesArchivo.estaDefinidaLaInformacionDelArchivo(informacionArchivo) )

		return resultado;

	}//getContenidoArchivo
	
	
	/**
	 * Keeps a row when the cell at the same index as the column named "05 RT-CONCEPTO-CM" (any
	 * case) is not SM after trimming, ignoring case. For example, a cell of " sm " drops the row
	 * and "CM" keeps it. A row is also dropped when no column has that name, because the flag
	 * stays false. Cells are matched to column definitions by position, and the matched cell must
	 * be a String for the cast. The result is always successful.
	 */
	public ResultadoVO validacionRenglonRenta( InformacionArchivo informacionArchivo, List<List<Object>> contenidoArchivo ) {
		
		this.imprime( "validacionRenglonRenta>0>Inicio...............");
		
		ResultadoVO resultado = new ResultadoVO( Boolean.TRUE );

		List<List<Object>> elementosFiltrados = new ArrayList<List<Object>>();
		
		boolean isRenglonBuscado = false; 
		
		this.imprime( "validacionRenglonRenta>1>Elementos que se filtaran: " + contenidoArchivo.size() );
		
		// Counts rows from 1, only for the trace messages.
		int cuentaRenglones = 1;
		for( List<Object> renglon : contenidoArchivo ) {
			
			// Reset per row so an earlier row's match does not carry over.
			isRenglonBuscado = false;
			
			this.imprime( "validacionRenglonRenta>2>cuentaRenglones:" + cuentaRenglones + "-> " + renglon );
			System.out.println("validacionRenglonRenta>2>cuentaRenglones:" + cuentaRenglones + "-> " + renglon );

			for( int contador = 0; contador < renglon.size(); contador++ ) {
				if( "05 RT-CONCEPTO-CM".equalsIgnoreCase( informacionArchivo.getColumnas().get( contador ).getNombre() ) ) {
					
					this.imprime( "validacionRenglonRenta>3>Nombre: " + informacionArchivo.getColumnas().get( contador ).getNombre() );
					this.imprime( "validacionRenglonRenta>4>Col: " + ((String)renglon.get( contador )).trim() );
					
					if( !"SM".equalsIgnoreCase( ((String)renglon.get( contador )).trim() ) ) {
						
						isRenglonBuscado = true;
						// The first non-SM match decides the row, so the remaining cells are not
						// checked.
						break;
						
					}
					else {
						isRenglonBuscado = false;
						
						this.imprime( "Columna: " + informacionArchivo.getColumnas().get( contador ).getNombre());
						this.imprime( "SM encontrado?: " + (String)renglon.get( contador ) );
					}
				
				}
			}
			
			if( isRenglonBuscado ) {
				
				elementosFiltrados.add( renglon );
				
			}
			
			cuentaRenglones++;
			
		}

		resultado.setObjectResult( elementosFiltrados );
		
		return resultado;
	}
	
	
	/**
	 * Position-based reading is not provided by this reader and the method returns null.
	 * getContenidoArchivo reads only through regresaContenidoArchivo.
	 */
	@Override
	public ResultadoVO regresaContenidoArchivoPosicion( InformacionArchivo informacionArchivo ) throws LecturaException {
		
		return null;
		
	}//regresaContenidoArchivoPosicion(InformacionArchivo informacionArchivo)
	
	
	
	/**
	 * Dispatches on the read mode. Only SEGMENTO reads the file; any other mode returns a failed
	 * result with the ERROR_TELMEX_LECTURA_NODEFINIDA message, which getContenidoArchivo copies
	 * into its own errors.
	 */
	private ResultadoVO regresaContenidoArchivo(InformacionArchivo informacionArchivo) throws LecturaException {
		
		ResultadoVO resultadoContenidoArchivo = null;
		
		switch( informacionArchivo.getFormaLectura() ) {
		
			case SEGMENTO:
	
				resultadoContenidoArchivo =  this.regresaContenidoArchivoSegmento(informacionArchivo);
				break;

			default:
				
				resultadoContenidoArchivo = new ResultadoVO(Boolean.FALSE);
				resultadoContenidoArchivo.setExitoso(Boolean.FALSE);
				resultadoContenidoArchivo.setListaErrores( new ArrayList<String>(Arrays.asList( RecuperaMensajes.regresaMensaje(ArchivoMensaje.ARCHIVO, "ERROR_TELMEX_LECTURA_NODEFINIDA") )) );
				break;
		}
		
		return resultadoContenidoArchivo;
		
	}//regresaContenidoArchivo
	
	/**
	 * Delegates to ValidacionColumna with a fixed 0 and copies only its success flag and errors
	 * into a fresh result, so no object result is passed on.
	 */
	@Override
	public ResultadoVO encontrarRenglonColumnasObligatorias( InformacionArchivo informacionArchivo ) throws LecturaException {

		ResultadoVO resultado = new ResultadoVO( Boolean.TRUE );
		
		ResultadoVO resultIsValidacionColsCorrecta = null;

		resultIsValidacionColsCorrecta = ValidacionColumna.isCorrectasPosicionesDeColumnasObligatoriasRecuperadas(informacionArchivo, 0);
		
		
		if( !resultIsValidacionColsCorrecta.isExitoso() ) {
			
			resultado.setExitoso( Boolean.FALSE );
			resultado.setListaErrores( resultIsValidacionColsCorrecta.getListaErrores() );

		}
		
		return resultado;

	}
	
	@Override
	public ResultadoVO regresaContenidoArchivoSegmento( InformacionArchivo informacionArchivo ) throws LecturaException{
		
		this.imprime( "LecturaTelmexRenta>regresaContenidoArchivoSegmento>1>Ya no se usa el de la clase abstracta");
		
		ResultadoVO resultado = new ResultadoVO( Boolean.TRUE );

		// Segment definitions must have non-null positions, non-zero values and a valid start/end
		// order. Each failed check throws its own message.
		if( ValidacionArchivoTXT.isPosicionesDiferentesDeNullSegmentos( informacionArchivo.getColumnas() ) ){ 
			if( ValidacionArchivoTXT.validarColumnasSegmentacionDiferentesDeCero( informacionArchivo.getColumnas() ) ){ 
				if( ValidacionArchivoTXT.validarColumnasSegmentacionInicionMayorFin( informacionArchivo.getColumnas() ) ){ 
					
					this.imprime( "LecturaTelmexRenta>regresaContenidoArchivoSegmento>Por definicion los segmentos no se buscaran en el archivo por lo que tienen el mismo orden de las columnas obligatorias");
					
					// These three steps change informacionArchivo and their order matters. The
					// encoding must be set before the reader is built with Charset.forName. The
					// total line count must be known before the loop, because the ignore checks
					// use it to find trailing lines.
					UtilSegmento.asignarPosicionColumnasSegmento( informacionArchivo );
					
					this.imprime( "LecturaTelmexRenta>regresaContenidoArchivoSegmento>1>Se han realizado las validaciones y paso correctamente");
					
					UtilArchivo.verificaYAsignaCodificacionArchivo(informacionArchivo);

					this.imprime( "LecturaTelmexRenta>regresaContenidoArchivoSegmento>2>La codificacion que se registro es: " + informacionArchivo.getCodificacion() );

					UtilArchivo.asignarNumeroTotalRenglonesArchivo(informacionArchivo);
					
					this.imprime( "LecturaTelmexRenta>regresaContenidoArchivoSegmento>3>El numero de renglones es de: " + informacionArchivo.getTotalRenglonesArchivo() );
					
					boolean isBucleRompible = false;

					List<String> lErrores = new ArrayList<String>();

					List<List<Object>> contenidoArchivo = new ArrayList<List<Object>>();					
					File archivo = new File( informacionArchivo.getPathNombreArchivo() ); 
					
					BufferedReader bufferReader = null;

					try {
						bufferReader = new BufferedReader( new InputStreamReader( new FileInputStream( archivo ), Charset.forName( informacionArchivo.getCodificacion().getCodificacion() ) ) );

					} catch (FileNotFoundException e) {
						
						throw new LecturaException( String.format( 
								RecuperaMensajes.regresaMensaje( ArchivoMensaje.ARCHIVO, "FILE_NOT_FOUND" ), 
								informacionArchivo.getPathNombreArchivo(),
								informacionArchivo.getCodificacion().getCodificacion() ) );
						
					}

					// Line numbers start at 1 and are passed to getSiguienteLinea together with
					// the flag for skipping a leading BOM character.
					int renglon = 1;
					String cadena = UtilArchivo.getSiguienteLinea(bufferReader, informacionArchivo, renglon, informacionArchivo.isIgnorableCaracterUFEFFparaBOM());

					int contadorErrores = 0;

					ResultadoVO resultadoValoresPosicionColumna = null;
					List<Object> listaConNumeroLinea = null;

					// Reading ends when getSiguienteLinea returns a value that Util.isNulo treats
					// as null.
					while( !Util.isNulo(cadena)){ 
						
						// Lines in the leading or trailing ignore ranges, or outside renglonInicio
						// to renglonFinal, are skipped without adding an error.
						if( ValidacionesArchivo.isRenglonNoIgnorable( renglon, 
								informacionArchivo.getRenglonesIgnorarInicio(), 
								informacionArchivo.getRenglonesIgnorarFinal(), 
								informacionArchivo.getTotalRenglonesArchivo() ) ) { 

							if( ValidacionesArchivo.isRenglonParteDelSegmentoPorRenglones( renglon, 
									informacionArchivo.getRenglonesIgnorarInicio(), 
									informacionArchivo.getRenglonesIgnorarFinal(), 
									informacionArchivo.getRenglonInicio(), 
									informacionArchivo.getRenglonFinal(), 
									informacionArchivo.getTotalRenglonesArchivo() ) ){
								
								// A blank line counts as an error only when blank rows are not
								// allowed. Otherwise it is skipped and adds no row.
								if( !Util.isCadenaNulaOVacia( cadena ) ){ 
									
									resultadoValoresPosicionColumna = UtilTransformacionDato.recuperarValoresSegmento(informacionArchivo, cadena, renglon);

									if( resultadoValoresPosicionColumna.isExitoso() ){ 
										listaConNumeroLinea = ( List<Object> )resultadoValoresPosicionColumna.getObjectResult();
										listaConNumeroLinea.remove(listaConNumeroLinea.size() - 1);
										listaConNumeroLinea.add( new Long( renglon ) );
										this.imprime(renglon + ".- " + listaConNumeroLinea);
										contenidoArchivo.add(listaConNumeroLinea);

									}
									else{ 
										// A line that fails to parse adds one to the error count
										// and contributes all of its messages.
										contadorErrores++;
										lErrores.addAll(resultadoValoresPosicionColumna.getListaErrores());
									}

								}
								else{ 
									if(!informacionArchivo.isPermitidoRenglonesEnBlanco()){ 
										
										contadorErrores++;
										lErrores.add( String.format( 
												RecuperaMensajes.regresaMensaje( ArchivoMensaje.ARCHIVO, "ROW_IN_BLANK" ), 
												renglon, 
												informacionArchivo.getPathNombreArchivo() ) );
									}
								}//else
							}
						}



						// The error count is checked after every line, including ignored ones, so
						// reading stops at the first line where the count passes
						// getErroresTolerables. With a limit of 3, the fourth bad line ends the
						// read and the errors gathered so far are returned.
						if( contadorErrores > informacionArchivo.getErroresTolerables() ){ 
							
							resultado.setExitoso( Boolean.FALSE );
							lErrores.add( String.format( 
									RecuperaMensajes.regresaMensaje( ArchivoMensaje.ARCHIVO, "ERROR_SEGMENTO_ERROR_TOLERABLE" ), 
									contadorErrores, 
									informacionArchivo.getPathNombreArchivo() ) );
							resultado.setListaErrores( lErrores );
							
							// The reader is closed before the early return. A failure to close is
							// only logged, so the error result is still returned.
							try {
								bufferReader.close();
							} catch (IOException e) {
								this.imprime( "LecturaTelmexRenta>(3.5-LecturaAbstracta) No se cerro el archivo" );
							}
							
							return resultado;
							
						}

						// The next line is read after the tolerance check, so an over-limit line
						// stops reading before anything further is consumed.
						renglon += 1;
						cadena = UtilArchivo.getSiguienteLinea(bufferReader, informacionArchivo, renglon, informacionArchivo.isIgnorableCaracterUFEFFparaBOM());
						
						if( isBucleRompible && renglon > 9140 ) {
							break;
						}
						
					}//while	

					// Closing after a normal end of file; as above, a close failure does not
					// change the result.
					try {
						bufferReader.close();
					} catch (IOException e) {
						this.imprime( "LecturaTelmexRenta>(3.5-LecturaAbstracta) No se cerro el archivo" );
					}
					
					// Rows are kept in file order. Lines that failed parsing but stayed within
					// tolerance are left out, and their messages sit in lErrores, which is not
					// attached to a successful result.
					resultado.setObjectResult( contenidoArchivo );
				}
				else{ 
					
					throw new LecturaException( String.format( 
							RecuperaMensajes.regresaMensaje( ArchivoMensaje.ARCHIVO, "ERROR_SEGMENTO_INICIO_MAYOR_FIN" ), 
							informacionArchivo.getPathNombreArchivo() ) );					
				}
				

			}
			else{
				
				throw new LecturaException( String.format( 
						RecuperaMensajes.regresaMensaje( ArchivoMensaje.ARCHIVO, "ERROR_SEGMENTO_CERO" ), 
						informacionArchivo.getPathNombreArchivo() ) );
			}
		}
		else{ 
			throw new LecturaException( String.format( 
					RecuperaMensajes.regresaMensaje( ArchivoMensaje.ARCHIVO, "ERROR_SEGMENTO_NULL" ), 
					informacionArchivo.getPathNombreArchivo() ) );
		}

		return resultado;

	}//regresaContenidoArchivoSegmento
	
	
	/**
	 * Overrides the parent's logging hook so every trace message in this class passes through the
	 * VISIBLE flag.
	 */
	@Override
	public void imprime( String msg ) {
		
		if( VISIBLE ) {
			LOGGER.debug( msg );
		}
	}

}
