/*
 * findByGender is derived from the method name and returns null when no gender matches.
 */
package com.fenvidor.focus.server.gender.repository;

import com.fenvidor.focus.server.gender.entity.Gender;

import org.springframework.data.jpa.repository.JpaRepository;

public interface GenderRepository extends JpaRepository<Gender, String> {

	Gender findByGender(String gender);
}
