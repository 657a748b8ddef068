package com.bririnor.example;

import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.visitor.VoidVisitorAdapter;

/**
 * Removes the JUnit tags, i.e. all annotations such as @Test(timeout = 3000), from every method it
 * visits.
 */
public class MethodVisitor extends VoidVisitorAdapter<Void> {

	@Override
	public void visit(MethodDeclaration n, Void arg) {
		n.setAnnotations(new NodeList<>());
		super.visit(n, arg);
	}

}
