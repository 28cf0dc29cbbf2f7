/*
 * Spring Data derives findByEthnicity from its name: a lookup by primary key, null when absent.
 */
package com.fenvidor.focus.server.ethnicity.repository;

import com.fenvidor.focus.server.ethnicity.entity.Ethnicity;

import org.springframework.data.jpa.repository.JpaRepository;

public interface EthnicityRepository extends JpaRepository<Ethnicity, String> {

	Ethnicity findByEthnicity(String ethnicity);
}
