-- Schema m500_loader: tabelele declaratiei M500 si functiile apelate de DbAccessImpl (v0 si v1).
-- Fiecare functie intoarce (msg, err): mesajul si tipul erorii (0 = fara eroare).
-- Un rand se leaga de ultimul rand inserat de aceeasi conexiune pe nivelul de deasupra
-- (currval din secventa nivelului parinte).

create schema m500_loader;

create table m500_loader.m500 (
    id                    serial primary key,
    luna                  text,
    an                    text,
    d_rec                 text,
    totalPlata_A          text,
    den_institutie        text,
    cif_institutie        text,
    categ                 text,
    nume_intocmit         text,
    prenume_intocmit      text,
    telefon               text,
    mail                  text,
    cod_caen              text,
    nr_erori              integer
);

create table m500_loader.persoana (
    id                    serial primary key,
    m500_id               integer not null references m500_loader.m500,
    cnp                   text,
    nume                  text,
    prenume               text,
    stergere              text,
    data_plecare          text
);

create table m500_loader.raport (
    id                    serial primary key,
    persoana_id           integer not null references m500_loader.persoana,
    tip_raport            text,
    functie               text,
    alta_functie          text,
    explicatie_functie    text,
    studii                text,
    gradatie              text,
    grad                  text,
    alt_grad              text,
    vechime               text,
    clasa_totala          text,
    nr_clase_suplimentare text,
    explicatie_supliment  text,
    norma                 text,
    specialitate_functie  text,
    structura_aprobata    text,
    specialitate_structura text,
    salariu_incadrare     text,
    norme_sal             text,
    salariu_brut          text,
    valuta                text,
    den_rap               text,
    tip_rap               text,
    data_inceput          text,
    data_plecare          text,
    cod_cor               text,
    alte_drepturi1        text,
    alte_drepturi2        text,
    alte_drepturi3        text
);

create table m500_loader.sume (
    id                    serial primary key,
    raport_id             integer not null references m500_loader.raport,
    tip_venit             text,
    explicatie_alt_venit  text,
    baza_legala           text,
    val_procent           text,
    valoare               text,
    nr_ture               text,
    nr_clase              text
);

create table m500_loader.garda (
    id                    serial primary key,
    raport_id             integer not null references m500_loader.raport,
    specialitate_garda    text,
    nr_linie              text,
    nr_ore_lucrat         text,
    nr_ore_nelucrat       text,
    spor_lucrat_procent   text,
    spor_nelucrat_procent text,
    total_spor_lucrat     text,
    total_spor_nelucrat   text
);

create function m500_loader.insert_M500_v1(out msg varchar, out err integer,
    p_luna varchar, p_an varchar, p_d_rec varchar, p_totalPlata_A varchar, p_den_institutie varchar,
    p_cif_institutie varchar, p_categ varchar, p_nume_intocmit varchar, p_prenume_intocmit varchar,
    p_telefon varchar, p_mail varchar, p_cod_caen varchar)
as $$
begin
    insert into m500_loader.m500 (luna, an, d_rec, totalPlata_A, den_institutie, cif_institutie, categ,
        nume_intocmit, prenume_intocmit, telefon, mail, cod_caen)
    values (p_luna, p_an, p_d_rec, p_totalPlata_A, p_den_institutie, p_cif_institutie, p_categ,
        p_nume_intocmit, p_prenume_intocmit, p_telefon, p_mail, p_cod_caen);
    msg := 'M500 inserat';
    err := 0;
end;
$$ language plpgsql;

-- structura v0 nu are cod_caen
create function m500_loader.insert_M500(out msg varchar, out err integer,
    p_luna varchar, p_an varchar, p_d_rec varchar, p_totalPlata_A varchar, p_den_institutie varchar,
    p_cif_institutie varchar, p_categ varchar, p_nume_intocmit varchar, p_prenume_intocmit varchar,
    p_telefon varchar, p_mail varchar)
as $$
    select * from m500_loader.insert_M500_v1(p_luna, p_an, p_d_rec, p_totalPlata_A, p_den_institutie,
        p_cif_institutie, p_categ, p_nume_intocmit, p_prenume_intocmit, p_telefon, p_mail, null);
$$ language sql;

create function m500_loader.insert_persoana(out msg varchar, out err integer,
    p_cnp varchar, p_nume varchar, p_prenume varchar, p_stergere varchar, p_data_plecare varchar)
as $$
begin
    insert into m500_loader.persoana (m500_id, cnp, nume, prenume, stergere, data_plecare)
    values (currval('m500_loader.m500_id_seq'), p_cnp, p_nume, p_prenume, p_stergere, p_data_plecare);
    msg := 'persoana inserata';
    err := 0;
end;
$$ language plpgsql;

-- structura v1 nu are data_plecare pe persoana
create function m500_loader.insert_persoana_v1(out msg varchar, out err integer,
    p_cnp varchar, p_nume varchar, p_prenume varchar, p_stergere varchar)
as $$
    select * from m500_loader.insert_persoana(p_cnp, p_nume, p_prenume, p_stergere, null);
$$ language sql;

create function m500_loader.insert_raport_v1(out msg varchar, out err integer,
    p_tip_raport varchar, p_functie varchar, p_alta_functie varchar, p_explicatie_functie varchar,
    p_studii varchar, p_gradatie varchar, p_grad varchar, p_alt_grad varchar, p_vechime varchar,
    p_clasa_totala varchar, p_nr_clase_suplimentare varchar, p_explicatie_supliment varchar,
    p_norma varchar, p_specialitate_functie varchar, p_structura_aprobata varchar,
    p_specialitate_structura varchar, p_salariu_incadrare varchar, p_norme_sal varchar,
    p_salariu_brut varchar, p_valuta varchar, p_den_rap varchar, p_tip_rap varchar,
    p_data_inceput varchar, p_data_plecare varchar, p_cod_cor varchar, p_alte_drepturi1 varchar,
    p_alte_drepturi2 varchar, p_alte_drepturi3 varchar)
as $$
begin
    insert into m500_loader.raport (persoana_id, tip_raport, functie, alta_functie, explicatie_functie,
        studii, gradatie, grad, alt_grad, vechime, clasa_totala, nr_clase_suplimentare,
        explicatie_supliment, norma, specialitate_functie, structura_aprobata, specialitate_structura,
        salariu_incadrare, norme_sal, salariu_brut, valuta, den_rap, tip_rap, data_inceput,
        data_plecare, cod_cor, alte_drepturi1, alte_drepturi2, alte_drepturi3)
    values (currval('m500_loader.persoana_id_seq'), p_tip_raport, p_functie, p_alta_functie,
        p_explicatie_functie, p_studii, p_gradatie, p_grad, p_alt_grad, p_vechime, p_clasa_totala,
        p_nr_clase_suplimentare, p_explicatie_supliment, p_norma, p_specialitate_functie,
        p_structura_aprobata, p_specialitate_structura, p_salariu_incadrare, p_norme_sal,
        p_salariu_brut, p_valuta, p_den_rap, p_tip_rap, p_data_inceput, p_data_plecare, p_cod_cor,
        p_alte_drepturi1, p_alte_drepturi2, p_alte_drepturi3);
    msg := 'raport inserat';
    err := 0;
end;
$$ language plpgsql;

-- structura v0 nu are tip_rap, data_inceput, data_plecare, cod_cor si alte_drepturi1-3
create function m500_loader.insert_raport(out msg varchar, out err integer,
    p_tip_raport varchar, p_functie varchar, p_alta_functie varchar, p_explicatie_functie varchar,
    p_studii varchar, p_gradatie varchar, p_grad varchar, p_alt_grad varchar, p_vechime varchar,
    p_clasa_totala varchar, p_nr_clase_suplimentare varchar, p_explicatie_supliment varchar,
    p_norma varchar, p_specialitate_functie varchar, p_structura_aprobata varchar,
    p_specialitate_structura varchar, p_salariu_incadrare varchar, p_norme_sal varchar,
    p_salariu_brut varchar, p_valuta varchar, p_den_rap varchar)
as $$
    select * from m500_loader.insert_raport_v1(p_tip_raport, p_functie, p_alta_functie,
        p_explicatie_functie, p_studii, p_gradatie, p_grad, p_alt_grad, p_vechime, p_clasa_totala,
        p_nr_clase_suplimentare, p_explicatie_supliment, p_norma, p_specialitate_functie,
        p_structura_aprobata, p_specialitate_structura, p_salariu_incadrare, p_norme_sal,
        p_salariu_brut, p_valuta, p_den_rap, null, null, null, null, null, null, null);
$$ language sql;

create function m500_loader.insert_sume(out msg varchar, out err integer,
    p_tip_venit varchar, p_explicatie_alt_venit varchar, p_baza_legala varchar, p_val_procent varchar,
    p_valoare varchar, p_nr_ture varchar, p_nr_clase varchar)
as $$
begin
    insert into m500_loader.sume (raport_id, tip_venit, explicatie_alt_venit, baza_legala, val_procent,
        valoare, nr_ture, nr_clase)
    values (currval('m500_loader.raport_id_seq'), p_tip_venit, p_explicatie_alt_venit, p_baza_legala,
        p_val_procent, p_valoare, p_nr_ture, p_nr_clase);
    msg := 'sume inserate';
    err := 0;
end;
$$ language plpgsql;

create function m500_loader.insert_garda(out msg varchar, out err integer,
    p_specialitate_garda varchar, p_nr_linie varchar, p_nr_ore_lucrat varchar, p_nr_ore_nelucrat varchar,
    p_spor_lucrat_procent varchar, p_spor_nelucrat_procent varchar, p_total_spor_lucrat varchar,
    p_total_spor_nelucrat varchar)
as $$
begin
    insert into m500_loader.garda (raport_id, specialitate_garda, nr_linie, nr_ore_lucrat, nr_ore_nelucrat,
        spor_lucrat_procent, spor_nelucrat_procent, total_spor_lucrat, total_spor_nelucrat)
    values (currval('m500_loader.raport_id_seq'), p_specialitate_garda, p_nr_linie, p_nr_ore_lucrat,
        p_nr_ore_nelucrat, p_spor_lucrat_procent, p_spor_nelucrat_procent, p_total_spor_lucrat,
        p_total_spor_nelucrat);
    msg := 'garda inserata';
    err := 0;
end;
$$ language plpgsql;

-- numarul de erori al declaratiei, pe randul m500 curent
create function m500_loader.end_declaratie(out msg varchar, out err integer, p_err integer)
as $$
begin
    update m500_loader.m500 set nr_erori = p_err where id = currval('m500_loader.m500_id_seq');
    msg := 'declaratie finalizata';
    err := 0;
end;
$$ language plpgsql;
