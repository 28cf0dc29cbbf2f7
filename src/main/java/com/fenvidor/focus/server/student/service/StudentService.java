package com.fenvidor.focus.server.student.service;

import org.springframework.stereotype.Service;

/** Injected into the dashboard service, which calls none of its methods. */
@Service
public class StudentService {
}
