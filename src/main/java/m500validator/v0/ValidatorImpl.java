/*
 * Drives validation of an M500 declaration. It registers the tag list and ordering table with the
 * base validator and builds one object per tag level. On each start tag it resets and reads that
 * object and optionally writes it to the database; on each end tag it runs the object's
 * aggregation rules. Counters and exists flags track the children of the current persoana and
 * raport, and finalizareDocument copies header values from the M500 object into the Info summary.
 */
package m500validator.v0;

import dec.DECDbAccessRoot;
import dec.DECTag;
import dec.DECValidatorRoot;
import dec.Info;

public class ValidatorImpl extends DECValidatorRoot{
	
	static final String DEC_NAMESPACE = "mfp:anaf:dgti:m500:declaratie:v1";

	static final int ID_M500 = 0;
	static final int ID_PERSOANA = 1;
	static final int ID_RAPORT = 2;
	static final int ID_SUME = 3;
	static final int ID_GARDA = 4;

	/**
	 * Entries are listed in id order 0 to 4, and these ids are the values validareStartTag and
	 * validareEndTag switch on.
	 */
	private static DECTag[] _taguri = new DECTag[] {
		new DECTag("M500"           , ID_M500, 1, 1, true ),
		new DECTag("persoana"      , ID_PERSOANA, 1, -1, true ),		
		new DECTag("raport"      , ID_RAPORT, 0, -25, true ),
		new DECTag("sume"    , ID_SUME, 0, -1, false ),
		new DECTag("garda"   , ID_GARDA, 0, 1, false ),
	};
	/**
	 * Pairs of tag ids built with start, startStart, startEnd, endEnd and endStart, passed to init
	 * together with the tag list.
	 */
	private static long[] _tabelPrecedenta = new long[] {
		start( ID_M500 ),
		startStart( ID_PERSOANA,  ID_M500 ),
		startEnd( ID_PERSOANA,  ID_PERSOANA ),
		startStart( ID_RAPORT,  ID_PERSOANA ),
		startEnd( ID_RAPORT,  ID_RAPORT ),
		startStart( ID_SUME,  ID_RAPORT ),
		startEnd( ID_SUME,  ID_SUME ),
		startStart( ID_GARDA,  ID_RAPORT ),
		startEnd( ID_GARDA,  ID_SUME ),
		endEnd(ID_M500, ID_PERSOANA), 
		endStart(ID_PERSOANA, ID_PERSOANA), 
		endEnd(ID_PERSOANA, ID_RAPORT), 
		endStart(ID_RAPORT, ID_RAPORT), 
		endEnd(ID_RAPORT, ID_SUME), 
		endEnd(ID_RAPORT, ID_GARDA), 
		endStart(ID_SUME, ID_SUME), 
		endStart(ID_GARDA, ID_GARDA)
	};

	private DbAccessImpl _dbObj = null;
	
	/**
	 * One object per tag level, reused for every occurrence; the constructors set the parent links
	 * that aggregation follows upward.
	 */
	M500 _M500 = null;
	Persoana _persoana = null;
	Raport _raport = null;
	Sume _sume = null;
	Garda _garda = null;

	/**
	 * Counts of completed children: each is incremented at the child's end tag and reset to 0 at
	 * its parent's start tag.
	 */
	int _cntPersoana;
	int _cntRaport;
	int _cntSume;
	
	boolean _existsRaport;
	boolean _existsSume;
	boolean _existsGarda;
	
	public ValidatorImpl() {
		init( _taguri, _tabelPrecedenta, DEC_NAMESPACE );
	}

	@Override
	public void initializareDocument() {
		// Objects are built only for the first document; later documents keep them and only call
		// setParams on each.
		if ( _M500 == null ) {
			_M500 = new M500(this, null);
			_persoana = new Persoana(this, _M500);
			_raport = new Raport(this, _persoana);
			_sume = new Sume(this, _raport);
			_garda = new Garda(this, _raport);
		} else {
			_M500.setParams();
			_persoana.setParams();
			_raport.setParams();
			_sume.setParams();
			_garda.setParams();
		}

	}

	@Override
	public void finalizareDocument( Info info ) {
		// The month value fills both _luna and _perioada.
		info._tipPerioada = "L";
		info._luna = adjustString(_M500._luna);
		info._perioada = adjustString(_M500._luna);
		info._an = adjustString(_M500._an);
		// When the extraction flag is set, only the period fields are filled and the rest of Info
		// is left untouched.
		if ( _extractValuesFlag != 0 )
			return;
		info._rec = adjustString(_M500._d_rec);
		info._sumaControl = adjustString(_M500._totalPlata_A);
		info._denumire = adjustString(_M500._den_institutie);
		info._cif = adjustString(_M500._cif_institutie);
		info._telefon = adjustString(_M500._telefon);
		info._mail = adjustString(_M500._mail);
		info.setValue( "categ", adjustString(_M500._categ));
		info.setValue( "nume_intocmit", adjustString(_M500._nume_intocmit));
		info.setValue( "prenume_intocmit", adjustString(_M500._prenume_intocmit));
	}
	
	@Override
	protected DECDbAccessRoot getDbAccess() {
		// Creates a fresh DbAccessImpl on every call and keeps it in _dbObj, which the inserts and
		// endDeclaratie use; _dbObj stays null until this runs.
		_dbObj = new DbAccessImpl();
		return _dbObj;
	}
	
	@Override
	public int validareStartTag( int index ) {
		switch( index ) {
		case ID_M500:
			_cntPersoana = 0;
			_M500.initialization();
			_M500.checkTag(M500.ID_INT_M500);
			// After the M500 header is read, an extraction flag of 1 becomes 2, and any other
			// value is left as it is.
			if ( _extractValuesFlag == 1 )
				_extractValuesFlag = 2;
			if ( _writeDB )
				_dbObj.insertM500( _M500 );
			break;
		case ID_PERSOANA:
			// A new persoana starts with no raport seen and its raport count at 0.
			_existsRaport = false;
			_cntRaport = 0;
			_persoana.initialization();
			_persoana.checkTag(Persoana.ID_INT_PERSOANA);
			if ( _writeDB )
				_dbObj.insertPersoana( _persoana );
			break;
		case ID_RAPORT:
			// Starting a raport clears the flags and count of its own children before they are
			// read.
			_existsRaport = true;
			_existsSume = false;
			_existsGarda = false;
			_cntSume = 0;
			_raport.initialization();
			_raport.checkTag(Raport.ID_INT_RAPORT);
			if ( _writeDB )
				_dbObj.insertRaport( _raport );
			break;
			
		case ID_SUME:
			_existsSume = true;
			_sume.initialization();
			_sume.checkTag(Sume.ID_INT_SUME);
			if ( _writeDB )
				_dbObj.insertSume( _sume );
			break;
			
		case ID_GARDA:
			_existsGarda = true;
			_garda.initialization();
			_garda.checkTag(Garda.ID_INT_GARDA);
			if ( _writeDB )
				_dbObj.insertGarda( _garda );
			break;
		}
		return 0;

	}

	@Override
	public int validareEndTag( int index ) {
		switch( index ) {
		case ID_M500:
			_M500.aggregation(M500.ID_INT_M500);
			break;
			
		case ID_PERSOANA:
			_persoana.aggregation(Persoana.ID_INT_PERSOANA);
			// Counters rise only after aggregation, so during aggregation they do not yet include
			// the current element.
			_cntPersoana++;
			break;
			
		case ID_RAPORT:
			_raport.aggregation(Raport.ID_INT_RAPORT);
			_cntRaport++;
			break;
			
		case ID_SUME:
			_sume.aggregation(Sume.ID_INT_SUME);
			_cntSume++;
			break;
			
		case ID_GARDA:
			_garda.aggregation(Garda.ID_INT_GARDA);
			break;
		}
		return 0;
			
	}	

	@Override
	protected void endDeclaratie(int err) {
		_dbObj.endDeclaratie(err);
	}
}
